/* Stand-in for appcompat's AppCompatActivity under the short name the code uses. */
package i.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
}

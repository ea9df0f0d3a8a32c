/*
 * Declares the database type and its two DAO accessors.
 */
package com.dorvinix.hypervid.data;

import app.data.dao.DownloadDao;
import app.data.dao.VideoDao;

import i.t.l_2;

public abstract class AppDb extends l_2 {

    public abstract DownloadDao downloadDao();

    public abstract VideoDao videoDao();
}

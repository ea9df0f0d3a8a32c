/*
 * Supplies, as its list of mappers, one instance of the base-adapters DataBinderMapperImpl.
 */
package com.dorvinix.hypervid;

import i.k.a;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a {
    @Override
    public List<a> a() {
        ArrayList<a> result = new ArrayList<a>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}

package com.melrelio.recover.main;

import b.j.a.c_2;
import b.j.a.h;
import b.j.a.m;

import java.util.List;

/**
 * Pager over a fixed fragment list; a null list means zero pages and null lookups.
 */
public class HomePagerAdapter extends m {

    private List<c_2> fragments;

    public HomePagerAdapter(h fm, List<c_2> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public c_2 c(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int a() {
        return fragments == null ? 0 : fragments.size();
    }
}

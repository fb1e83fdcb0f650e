/*
 * A generic base fragment for data-binding layouts. It inflates the layout and runs the initViews,
 * initData and initListeners hooks once, keeping the binding for later view re-creations. It also
 * holds the host as a BaseActivity for subclasses to use.
 */
package com.melrelio.recover.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    protected T binding;
    protected BaseActivity baseActivity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (baseActivity == null) {
            // The cast requires the host activity to extend BaseActivity; any other host throws
            // ClassCastException.
            baseActivity = (BaseActivity) getActivity();
        }

        // The binding is made only on the first call, so the init hooks run once per fragment
        // instance. savedInstanceState is seen only by that first call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initViews();
            initData(savedInstanceState);
            initListeners();
        }

        // A reused root may still be attached to its old container; Android throws if a view with
        // a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }

        return binding.getRoot();
    }
}

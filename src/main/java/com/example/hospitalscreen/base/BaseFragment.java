/*
 * Subclasses supply a layout id and may override the two empty hooks, which run in the order
 * InitView then InitData, both after the fields are bound. mActivity is cached in onAttach and is
 * the context subclasses use for adapters, layout managers and dialogs.
 */
package com.example.hospitalscreen.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * fragment基类
 * Inflates getLayoutRes(), binds it with Butter Knife, then calls InitView and InitData once the
 * view is created. The binding is released when the view is destroyed.
 */
public abstract class BaseFragment extends SupportFragment {

    protected Activity mActivity;

    protected View view;

    private Unbinder unbinder;

    public abstract int getLayoutRes();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, so both hooks can use them.
        InitView(view);
        InitData();
    }

    protected void InitView(View view) {
    }

    protected void InitData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind to one call, since a Butter Knife binding throws
        // IllegalStateException when cleared twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

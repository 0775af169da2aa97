/*
 * Declares the data-binding form of the main container layout: it keeps a TabLayout and a
 * ViewPager2 as fields, while ViewDataBinding holds the root and the rebind machinery. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_main_container.
 * Both bind overloads end in ViewDataBinding.bind with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.normevan.app.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMainContainerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass in views already found in the inflated tree. _localFieldCount is the number of
   * observable local fields the subclass tracks; FragmentMainContainerBindingImpl passes 0.
   */
  protected FragmentMainContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabMain, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabMain = tabMain;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainContainerBinding>inflateInternal(inflater, R.layout.fragment_main_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainContainerBinding>inflateInternal(inflater, R.layout.fragment_main_container, null, false, component);
  }

  public static FragmentMainContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that data binding returns for
    // R.layout.fragment_main_container being of this type.
    return (FragmentMainContainerBinding)bind(component, view, R.layout.fragment_main_container);
  }
}

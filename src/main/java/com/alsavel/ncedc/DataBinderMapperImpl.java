/*
 * Data-binding mapper for the ncedc package that answers no lookups itself. Through
 * collectDependencies it delegates to two other mappers: the base-adapters one and
 * com.alsavel.delight.DataBinderMapperImpl, whose own lookups are likewise empty.
 */
package com.alsavel.ncedc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  static {
    new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. Fresh instances are created on each call, so
    // callers should not rely on getting the same objects back.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alsavel.delight.DataBinderMapperImpl());
    return result;
  }

  // The app has no data-binding layouts, so no layout, binding or BR id is this mapper's.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}

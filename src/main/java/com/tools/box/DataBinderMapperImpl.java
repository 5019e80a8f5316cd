/*
 * Maps layout resource ids to generated binding classes for the data binding framework. A static
 * SparseIntArray turns each of ten layout ids into a case number from 1 to 10, and getDataBinder
 * uses that number to pick a binding class after checking that the root view carries the matching
 * "layout/<name>_0" tag. getLayoutId goes the other way, from tag string back to layout id,
 * through a separate lazily built HashMap. Unknown ids or tags yield null or 0, and
 * collectDependencies names the two other mappers that cover the library modules' layouts.
 */
package com.tools.box;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AutoFlowBindingImpl;
import app.binding.CoordinatorCardBindingImpl;
import app.binding.ImageRowBindingImpl;
import app.binding.ImageTextBinding;
import app.binding.LinearGroupBindingImpl;
import app.binding.LottieBindingImpl;
import app.binding.PanelBindingImpl;
import app.binding.SeekBarLayoutBinding;
import app.binding.StackBindingImpl;
import app.binding.ToolsWebViewActivityBinding;

import app.consent.ViewIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module"; the capacity of 10 matches the ten entries.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(10);

  static {
    layoutIdMap.put(ViewIds.activity_calculator, 1);
    layoutIdMap.put(ViewIds.activity_magnifying, 2);
    layoutIdMap.put(ViewIds.activity_main_tools, 3);
    layoutIdMap.put(ViewIds.activity_mu_yu_layout, 4);
    layoutIdMap.put(ViewIds.activity_run_layout, 5);
    layoutIdMap.put(ViewIds.activity_tools_web_view, 6);
    layoutIdMap.put(ViewIds.fragment_new_home_tools, 7);
    layoutIdMap.put(ViewIds.fragment_new_tools, 8);
    layoutIdMap.put(ViewIds.fragment_new_tools_ry, 9);
    layoutIdMap.put(ViewIds.title_bar_tool, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the base adapters mapper and the scan library mapper, so lookups can reach layouts
    // declared in those modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.clean.scanlibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id missing from the map reads as 0, fails the test below and falls through to return
    // null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs before any case, so an untagged root view throws even for a known
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only its exact tag: ViewIds.activity_calculator maps to 1, whose
          // view must carry "layout/activity_calculator_0" to get a PanelBindingImpl, and any
          // other tag throws IllegalArgumentException naming the layout.
          if("layout/activity_calculator_0".equals(tag)) {
            return new PanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_magnifying_0".equals(tag)) {
            return new SeekBarLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnifying is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_main_tools_0".equals(tag)) {
            return new CoordinatorCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tools is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_mu_yu_layout_0".equals(tag)) {
            return new ImageRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mu_yu_layout is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_run_layout_0".equals(tag)) {
            return new LottieBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_run_layout is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_tools_web_view_0".equals(tag)) {
            return new ToolsWebViewActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tools_web_view is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_new_home_tools_0".equals(tag)) {
            return new AutoFlowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home_tools is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_new_tools_0".equals(tag)) {
            return new LinearGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_tools is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_new_tools_ry_0".equals(tag)) {
            return new StackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_tools_ry is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/title_bar_tool_0".equals(tag)) {
            return new ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_tool is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The name of a BR id. No layout of the app declares a variable, so the only id is 0, "_all".
   */
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits before the HashMap lookup; an unknown tag gives 0, the same
    // "absent" value used by layoutIdMap.
    Integer tmpVal = null == tag ? null : TagLayoutIdMap.idByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class whose HashMap is built only on first access, which is the first getLayoutId call;
   * its keys must stay identical to the tag strings checked in getDataBinder.
   */
  private static class TagLayoutIdMap {
    static final HashMap<String, Integer> idByTag = new HashMap<>(10);
    static {
      idByTag.put("layout/activity_calculator_0", ViewIds.activity_calculator);
      idByTag.put("layout/activity_magnifying_0", ViewIds.activity_magnifying);
      idByTag.put("layout/activity_main_tools_0", ViewIds.activity_main_tools);
      idByTag.put("layout/activity_mu_yu_layout_0", ViewIds.activity_mu_yu_layout);
      idByTag.put("layout/activity_run_layout_0", ViewIds.activity_run_layout);
      idByTag.put("layout/activity_tools_web_view_0", ViewIds.activity_tools_web_view);
      idByTag.put("layout/fragment_new_home_tools_0", ViewIds.fragment_new_home_tools);
      idByTag.put("layout/fragment_new_tools_0", ViewIds.fragment_new_tools);
      idByTag.put("layout/fragment_new_tools_ry_0", ViewIds.fragment_new_tools_ry);
      idByTag.put("layout/title_bar_tool_0", ViewIds.title_bar_tool);
    }
  }
}

/*
 * Wires sixteen views of the map screen into a MapFragment: bind finds each id inside source
 * through the finder, casts it to the type of the matching field and assigns it, and unbind sets
 * all sixteen fields back to null. The fragment can rely on these fields only between the two
 * calls; a later bind simply overwrites them.
 */
package com.cyrozo.loopers.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class MapFragment$$ViewBinder<T extends MapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field from the description string, when source has no
    // view with the id, so the layout must contain every id listed here; the first missing one
    // stops the remaining assignments.
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left'");
    // castView returns the view typed as the field's declared class, so a view of another class
    // under this id fails here rather than later when the field is used.
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.btn_myloc, "field 'btnMyloc'");
    target.btnMyloc = finder.castView(view, R.id.btn_myloc, "field 'btnMyloc'");
    view = finder.findRequiredView(source, R.id.game_btn, "field 'game_btn'");
    target.game_btn = finder.castView(view, R.id.game_btn, "field 'game_btn'");
    view = finder.findRequiredView(source, R.id.img_shaixuan, "field 'imgShaixuan'");
    target.imgShaixuan = finder.castView(view, R.id.img_shaixuan, "field 'imgShaixuan'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.img_saomiao, "field 'imgSaomiao'");
    target.imgSaomiao = finder.castView(view, R.id.img_saomiao, "field 'imgSaomiao'");
    view = finder.findRequiredView(source, R.id.ll_map, "field 'll_map'");
    target.ll_map = finder.castView(view, R.id.ll_map, "field 'll_map'");
    view = finder.findRequiredView(source, R.id.linear_saomiao, "field 'linear_saomiao'");
    target.linear_saomiao = finder.castView(view, R.id.linear_saomiao, "field 'linear_saomiao'");
    view = finder.findRequiredView(source, R.id.img_up, "field 'img_up'");
    target.img_up = finder.castView(view, R.id.img_up, "field 'img_up'");
    view = finder.findRequiredView(source, R.id.img_down, "field 'img_down'");
    target.img_down = finder.castView(view, R.id.img_down, "field 'img_down'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
  }

  @Override public void unbind(T target) {
    // Dropping these references lets the views be garbage collected once the fragment's view is
    // gone; the fields must not be used after this.
    target.rl_left = null;
    target.tvNum = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.rl_title = null;
    target.bmapView = null;
    target.btnMyloc = null;
    target.game_btn = null;
    target.imgShaixuan = null;
    target.imgSearch = null;
    target.imgSaomiao = null;
    target.ll_map = null;
    target.linear_saomiao = null;
    target.img_up = null;
    target.img_down = null;
    target.btn1 = null;
  }
}

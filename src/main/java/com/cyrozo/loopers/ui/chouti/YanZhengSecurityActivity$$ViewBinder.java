/*
 * Wires YanZhengSecurityActivity's view fields: bind looks up five views by resource id in the
 * given source and assigns each, cast to its field type, to the target. unbind clears the same
 * five fields.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class YanZhengSecurityActivity$$ViewBinder<T extends YanZhengSecurityActivity> implements ButterKnife.ViewBinder<T> {
    
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        
        // findRequiredView fails with the quoted description if the layout lacks the id, so a
        // missing view shows up at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
        target.pubTitle = finder.castView(view,R.id.pub_title,"field 'pubTitle'");
        
        view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
        target.et_input = finder.castView(view,R.id.et_input,"field 'et_input'");
        
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send'");
        target.btn_send = finder.castView(view,R.id.btn_send,"field 'btn_send'");
        
        // The id tv_tips binds to the field named tv_tip, so renaming either side must keep this
        // pair in step.
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tip'");
        target.tv_tip = finder.castView(view,R.id.tv_tips,"field 'tv_tip'");
        
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
        target.btn_next = finder.castView(view,R.id.btn_next,"field 'btn_next'");
        
    }

    /**
     * Nulls each bound field so the target stops holding the views after unbind.
     */
    @Override
    public void unbind(T target) {
        target.pubTitle = null;
        target.et_input = null;
        target.btn_send = null;
        target.tv_tip = null;
        target.btn_next = null;
        
    }
}

/*
 * A Toolbar that inflates a logo layout into itself on construction; hideLogo and showLogo only
 * switch the logo's visibility, and both need the binding that initView sets, which every
 * constructor calls.
 */
package com.norsavia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.norsavia.android.databinding.ToolbarPandaImageBinding;

/**
 * Toolbar with the panda logo, which gives way to a title on a category's page.
 */
public class PandaToolbar extends Toolbar {

    private ToolbarPandaImageBinding binding;

    public PandaToolbar(Context context) {
        super(context);
        initView();
    }

    public PandaToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PandaToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToParent true adds the inflated layout as a child of the toolbar rather than
        // returning it detached.
        binding = ToolbarPandaImageBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void hideLogo() {
        // GONE, not INVISIBLE, so the logo takes no room and a title can use the space.
        binding.mainToolbarLogo.setVisibility(View.GONE);
    }

    public void showLogo() {
        binding.mainToolbarLogo.setVisibility(View.VISIBLE);
    }
}

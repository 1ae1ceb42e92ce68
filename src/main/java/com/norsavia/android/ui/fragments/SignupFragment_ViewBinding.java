/*
 * Fills SignupFragment's password, name and email inputs, the terms text, the input holder and the
 * submit button from an inflated layout. It also routes taps on the submit button to submitSignup.
 * unbind reverses both steps: it nulls every field, removes the click listener and throws if
 * called a second time.
 */
package com.norsavia.android.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.ui.widget.InputView;
import com.norsavia.android.R;

public class SignupFragment_ViewBinding  implements Unbinder {

    private SignupFragment target;
    private View submitView;

    public SignupFragment_ViewBinding(final SignupFragment target, View source) {
        this.target = target;

        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.signup_password, "field 'passwordInput'", InputView.class);
        target.nameInput = Utils.findRequiredViewAsType(source, R.id.signup_name, "field 'nameInput'", InputView.class);
        target.emailInput = Utils.findRequiredViewAsType(source, R.id.signup_email, "field 'emailInput'", InputView.class);
        target.terms = Utils.findRequiredViewAsType(source, R.id.signup_terms, "field 'terms'", TextView.class);
        target.inputs = Utils.findRequiredViewAsType(source, R.id.signup_input_holder, "field 'inputs'", ViewGroup.class);
        // The submit view is both a field and a click target, so it is found once, cast for the
        // field and kept in submitView for unbind.
        View view = Utils.findRequiredView(source, R.id.signup_submit, "field 'submit' and method 'submitSignup'");
        target.submit = Utils.castView(view, R.id.signup_submit, "field 'submit'", TextView.class);
        this.submitView = view;
        // The debouncing listener collapses rapid repeated taps into one submitSignup call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitSignup();
            }
        });
    }

    @Override
    public void unbind() {
        SignupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordInput = null;
        target.nameInput = null;
        target.emailInput = null;
        target.terms = null;
        target.inputs = null;
        target.submit = null;

        // Removing the listener drops the reference to the fragment that the anonymous listener
        // holds.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}

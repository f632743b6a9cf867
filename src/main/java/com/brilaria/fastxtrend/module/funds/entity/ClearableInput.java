/*
 * Bundles an EditText with its clear-icon view so both move as one object. The setters return this
 * for chaining, e.g. new ClearableInput().setEditText(e).setClearIconView(v); a skipped setter
 * leaves that field null.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import android.view.View;
import android.widget.EditText;

public class ClearableInput {
    private View clearIconView;
    private EditText editText;

    public View getClearIconView() {
        return clearIconView;
    }

    public EditText getEditText() {
        return editText;
    }

    public ClearableInput setClearIconView(View clearIconView) {
        this.clearIconView = clearIconView;
        return this;
    }

    public ClearableInput setEditText(EditText inputEditText) {
        this.editText = inputEditText;
        return this;
    }
}

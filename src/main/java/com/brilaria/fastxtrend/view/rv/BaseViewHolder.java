/*
 * Wraps a row view and caches its child views by id in a SparseArray, so repeated binds skip
 * findViewById after the first lookup. Every setter goes through findView and returns this,
 * allowing chains such as setText(id, "a").setVisible(otherId, false). The typed getters cast the
 * cached view and throw ClassCastException when the id belongs to a different widget type.
 */
package com.brilaria.fastxtrend.view.rv;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基础ViewHolder
 */

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public BaseViewHolder(View itemView) {
        super(itemView);

        views = new SparseArray<>();
    }

    /**
     * A miss calls findViewById and stores the result. A stored null looks the same as a miss, so
     * an absent id is searched for again on every call. The unchecked cast fails only where the
     * caller assigns the result to a mismatched type.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView imageView = findView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView imageView = findView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setImageRes(int viewId, int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * textRes is a string resource id, unlike the String passed to setText.
     */
    public BaseViewHolder setTextRes(int viewId, int textRes) {
        TextView textView = findView(viewId);
        textView.setText(textRes);
        return this;
    }

    public BaseViewHolder setText(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView textView = findView(viewId);
        textView.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setTextSize(int viewId, int size) {
        TextView textView = findView(viewId);
        // TextView.setTextSize(float) reads the value in scaled pixels (sp), so 14 means 14 sp.
        textView.setTextSize(size);
        return this;
    }

    /**
     * visible takes View.VISIBLE, View.INVISIBLE or View.GONE, whereas setVisible only switches
     * between VISIBLE and GONE.
     */
    public BaseViewHolder setVisibility(int viewId, int visible) {
        View view = findView(viewId);
        view.setVisibility(visible);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public Button getButton(int viewId) {
        // Goes through the same cache as findView, so a getter and a setter on the same id act on
        // one view.
        return (Button) getView(viewId);
    }

    public EditText getEditText(int viewId) {
        return (EditText) getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public View getView(int viewId) {
        return findView(viewId);
    }
}

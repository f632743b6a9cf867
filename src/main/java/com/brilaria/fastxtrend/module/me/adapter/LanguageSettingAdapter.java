/*
 * Lists the available languages with a name, a description and a check mark. The mark shows on the
 * row whose code equals the normalized current language. setLanguages replaces the rows and
 * refreshes them; setLanguage only changes the current language, so the caller must refresh for
 * the mark to move.
 */
package com.brilaria.fastxtrend.module.me.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.me.entity.LocalizedText;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class LanguageSettingAdapter extends BaseRecyclerAdapter {

    /**
     * The constructor's list is kept and later changed in place by setLanguages, so the caller's
     * list ends up with the same entries.
     */
    private List<LocalizedText> languages;
    private Activity activity;
    private String language;

    public LanguageSettingAdapter(Activity activity,List<LocalizedText> objects,String language){
        this.languages = objects;
        this.activity = activity;
        this.language = language;
    }

    /**
     * A null argument leaves the rows as they are. Because the list is cleared before addAll,
     * passing the adapter's own list would leave it empty.
     */
    public void setLanguages(List<LocalizedText> listData){
        if(listData == null)
            return;

        languages.clear();
        languages.addAll(listData);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is marked not recyclable, so RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false);
        LocalizedText languageInfo = languages.get(position);
        if(holder instanceof LanguageViewHolder){
            LanguageViewHolder tempHolder = (LanguageViewHolder)holder;
            tempHolder.nameView.setText(languageInfo.getName());
            tempHolder.descView.setText(languageInfo.getDesc());
            // Only the current language goes through normalize, not the item code. The mark shows
            // only when the normalized value equals the code stored on the item exactly.
            if(StringUtils.normalize(language).equals(languageInfo.getCode()))
                tempHolder.checkView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_cashout_single_selected));
            else
                tempHolder.checkView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_cashout_single_not_selected));
        }
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public int getDataCount() {
        return languages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_language_setting, parent, false));
    }

    /**
     * Returns the adapter for chaining. It does not notify, so rows already bound keep their old
     * mark until they are refreshed.
     */
    public  LanguageSettingAdapter setLanguage(String language){
        this.language = language;
        return this;
    }
    private final class LanguageViewHolder extends BaseViewHolder {
        TextView nameView;
        TextView descView;
        ImageView checkView;
        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_language_text);
            descView = itemView.findViewById(R.id.tv_language_desc);
            checkView = itemView.findViewById(R.id.rbt_icon_check);
        }
    }
}

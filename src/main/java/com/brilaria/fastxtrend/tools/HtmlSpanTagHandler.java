/*
 * Turns span and myspan tags met during Html.fromHtml parsing into styled text spans. When an
 * opening tag arrives, its style attribute is read out of the parser by reflection and pushed,
 * together with the current output length, onto two parallel stacks. The matching closing tag pops
 * both and styles the text written in between. span only gets a foreground colour, while myspan
 * can also get a pixel or dip size and bold weight. The stacks and the attribute map are instance
 * state, so one handler should serve one parse at a time.
 */
package com.brilaria.fastxtrend.tools;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.xml.sax.XMLReader;

/**
 * 自定义标签
 */
public class HtmlSpanTagHandler implements Html.TagHandler {
    private int spanStart;
    private int spanEnd;
    /**
     * Start offsets of open tags, newest first. Push and pop keep nested tags paired: for
     * <span>a<span>b</span></span> the inner close pops 1 and styles 1..2, and the outer close
     * pops 0 and styles 0..2.
     */
    private final LinkedList<Integer> spanStarts = new LinkedList<>();
    /**
     * Pushed and popped together with spanStarts so both stay at the same depth. An entry is null
     * when the tag had no style attribute.
     */
    private final LinkedList<String> spanStyles = new LinkedList<>();

    /**
     * Filled by collectAttributes for the tag being opened and cleared after each tag, so values
     * from one tag do not carry into the next.
     */
    final HashMap<String, String> attributes = new HashMap<>();   //用于临时存贮html标签的属性

    /**
     * Take note of the starting index of the text we're color-ing.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {
        if ("span".equals(tag)) {
            if (opening) {
                // 开始标签
                collectAttributes(xmlReader);
                // The output length here is the offset where the tag's inner text will begin.
                spanStart = output.length();
                spanStarts.push(spanStart);
                spanStyles.push(attributes.get("style"));
                attributes.clear();
            } else {
                spanEnd = output.length();
                // 结束
                if (!spanStarts.isEmpty()) {
                    // If no opening offset was recorded, spanStart keeps the value left by the
                    // previous tag.
                    spanStart = spanStarts.pop();
                }
                // A null style pushed for a tag without the attribute is popped here as well,
                // keeping the stacks aligned, and is then skipped by the emptiness check.
                String style = spanStyles.isEmpty() ? attributes.get("style") : spanStyles.pop();
                if (!TextUtils.isEmpty(style)){
                    applyColorStyle(spanStart, spanEnd, output,style);
                }
                attributes.clear();
            }
        }else if ("myspan".equals(tag)) {
            // This branch matches the span branch step for step, except that it calls
            // applyTextStyle, which handles size, weight and colour.
            if (opening) {
                // 开始标签
                collectAttributes(xmlReader);
                spanStart = output.length();
                spanStarts.push(spanStart);
                spanStyles.push(attributes.get("style"));
                attributes.clear();
            } else {
                spanEnd = output.length();
                // 结束
                if (!spanStarts.isEmpty()) {
                    spanStart = spanStarts.pop();
                }
                String style = spanStyles.isEmpty() ? attributes.get("style") : spanStyles.pop();
                if (!TextUtils.isEmpty(style)){
                    applyTextStyle(spanStart, spanEnd, output,style);
                }
                attributes.clear();
            }
        }
    }

    private void applyColorStyle(int spanStart, int spanEnd, Editable output, String style) {
        // Parses declarations such as "color: #ff0000; font-size: 14px" into trimmed key/value
        // pairs. A declaration is kept only when splitting on ':' gives exactly two parts, so
        // empty trailing pieces and values that contain a colon are dropped.
        String[] cssArray = style.split(";");
        Map<String, String> cssMap = new HashMap<>();
        if (cssArray != null) {
            for (String css : cssArray) {
                String[] keyVal = css.split(":");
                if (keyVal != null && keyVal.length == 2) {
                    cssMap.put(keyVal[0].trim(), keyVal[1].trim());
                }
            }
        }

        String fontColor = cssMap.get("color");
        String fontSize = cssMap.get("font-size");
        if (!TextUtils.isEmpty(fontSize)){
            fontSize = fontSize.split("px")[0];
        }

        if (!TextUtils.isEmpty(fontColor)) {
            // A leading '@' names a colour resource in the android system package, so
            // "@holo_red_dark" is looked up as color/holo_red_dark. An id of 0 means there is no
            // such resource, and no span is set.
            if (fontColor.startsWith("@")) {
                Resources res = Resources.getSystem();
                String name = fontColor.substring(1);
                int colorRes = res.getIdentifier(name, "color", "android");
                if (colorRes != 0) {
                    output.setSpan(new ForegroundColorSpan(res.getColor(colorRes)),
                            spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB and a fixed set of colour names, and
                // throws IllegalArgumentException for anything else. The catch leaves the text
                // uncoloured in that case.
                try {
                    output.setSpan(new ForegroundColorSpan(
                                    Color.parseColor(fontColor)),
                            spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    private void applyTextStyle(int spanStart, int spanEnd, Editable output, String style) {
        String[] cssArray = style.split(";");
        Map<String, String> cssMap = new HashMap<>();
        if (cssArray != null) {
            for (String css : cssArray) {
                String[] keyVal = css.split(":");
                if (keyVal != null && keyVal.length == 2) {
                    cssMap.put(keyVal[0].trim(), keyVal[1].trim());
                }
            }
        }

        String fontColor = cssMap.get("color");
        String fontSize = cssMap.get("font-size");
        String fontWeight = cssMap.get("font-weight");
        // Units are checked in order, px first and then pt. "14px" becomes AbsoluteSizeSpan(14,
        // false), measured in pixels, and "12pt" becomes AbsoluteSizeSpan(12, true), measured in
        // dip. A non-integer such as "14.5px" throws NumberFormatException, which is caught so no
        // size span is set. A value with neither unit is ignored.
        if (!TextUtils.isEmpty(fontSize)) {
            try {
                if (fontSize.contains("px")) {
                    fontSize = fontSize.split("px")[0];
                    output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(fontSize), false), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if (fontSize.contains("pt")){
                    fontSize = fontSize.split("pt")[0];
                    output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(fontSize), true), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(fontWeight)){
            // Only the exact lowercase value "bold" adds a span; numeric weights such as 700 do
            // not.
            if (fontWeight.equals("bold")){
                try {
                    output.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Colour handling here repeats applyColorStyle, so a change to one should be made to both.
        if (!TextUtils.isEmpty(fontColor)) {
            if (fontColor.startsWith("@")) {
                Resources res = Resources.getSystem();
                String name = fontColor.substring(1);
                int colorRes = res.getIdentifier(name, "color", "android");
                if (colorRes != 0) {
                    output.setSpan(new ForegroundColorSpan(res.getColor(colorRes)),
                            spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                try {
                    output.setSpan(new ForegroundColorSpan(
                                    Color.parseColor(fontColor)),
                            spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 获取相关属性
     */
    private void collectAttributes(final XMLReader xmlReader) {

        // Reads attributes through private fields of the parser instance: its theNewElement field,
        // that element's theAtts, and the data array and length count inside theAtts. If any field
        // is missing or holds null, the exception is caught and the map is left unchanged, so the
        // tag gets no style.
        try {
            //通过反射拿到theNewElement,这个属性意味着当前标签已经全部解析完成
            Field theNewElementField = xmlReader.getClass().getDeclaredField("theNewElement");
            theNewElementField.setAccessible(true);
            Object theNewElement = theNewElementField.get(xmlReader);

            //从theNewElement中拿到theAtts变量
            Field theAttsField = theNewElement.getClass().getDeclaredField("theAtts");
            theAttsField.setAccessible(true);
            Object theAtts = theAttsField.get(theNewElement);

            //从theAtts中拿到该Tag中的所有属性，是一个String类型的数组
            Field dataField = theAtts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            // Attributes are stored flat, five strings per attribute. The loop below takes slot 1
            // as the name and slot 4 as the value, so the second attribute uses data[6] and
            // data[9].
            String[] data = (String[]) dataField.get(theAtts);

            //再拿到该Tag中有几个属性
            Field lengthField = theAtts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            // length counts attributes, not array slots, so it bounds the loop in place of
            // data.length.
            int len = (Integer) lengthField.get(theAtts);

            //这样，我们就将其中的属性装入了我们之前定义的那个HashMap中
            for (int i = 0; i < len; i++) {
                // A later attribute with the same name overwrites an earlier one.
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Stand-in for org.sufficientlysecure:html-textview's HtmlTextView (not served by Maven Central):
 * a TextView that shows an HTML string through Android's Html parser.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {
    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setText(Html.fromHtml(html));
    }
}

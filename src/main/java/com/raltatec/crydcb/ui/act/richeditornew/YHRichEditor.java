/*
 * Wraps a WebView whose page is a single editable div driven by a small script. Java calls become
 * JavaScript strings: formatting goes through exec, media and links go through insertHtml, and
 * every argument passes through quote so it arrives as a string literal. The page sends its
 * innerHTML back through the yhEditor bridge after each input or command, and the bridge caches it
 * on the main thread for getHtml and the listener. Until onPageFinished sets isReady, scripts are
 * dropped; only the HTML and placeholder are kept for replay.
 */
package com.raltatec.crydcb.ui.act.richeditornew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 富文本编辑器：WebView 中一个 contenteditable 的编辑区，格式命令通过 document.execCommand 执行，
 * 内容每次变化后经 JS 接口回传（getHtml 返回最近一次的内容）。页面加载完成前设置的内容在加载完成后写入。
 */
public class YHRichEditor extends WebView {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * exec, insertHtml and setHtml each end with changed(), so edits made from Java are reported
     * back the same way typed input is. The placeholder shows through the CSS :empty rule, only
     * while the div has no content at all.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>body{margin:0;padding:10px;}#editor{min-height:200px;outline:0;word-wrap:break-word;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999;}img,video{max-width:100%;}</style>"
            + "</head><body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var ed=document.getElementById('editor');"
            + "function changed(){yhEditor.onChange(ed.innerHTML);}"
            + "ed.addEventListener('input',changed);"
            + "function exec(c,v){ed.focus();document.execCommand(c,false,v);changed();}"
            + "function insertHtml(h){ed.focus();document.execCommand('insertHTML',false,h);changed();}"
            + "function setHtml(h){ed.innerHTML=h;changed();}"
            + "</script></body></html>";

    /**
     * Bridge calls arrive off the main thread; this handler moves them back before any field or
     * listener is touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once, in onPageFinished; js() discards every script while it is false.
     */
    private boolean isReady = false;
    /**
     * Holds HTML given before the page loaded; it is cleared when replayed so it is applied once.
     */
    private String pendingHtml;
    private String placeholder;
    /**
     * Starts empty and is written both by setHtml and by page reports, so it is never null.
     */
    private String mContents = "";
    private OnTextChangeListener mTextChangeListener;

    public YHRichEditor(Context context) {
        this(context, null);
    }

    public YHRichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public YHRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // This name must match the yhEditor object that changed() calls in the page script.
        addJavascriptInterface(new Bridge(), "yhEditor");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // isReady is set before the replays below so that setPlaceholder and setHtml run
                // their scripts instead of only storing the values again.
                isReady = true;
                if (placeholder != null) {
                    setPlaceholder(placeholder);
                }
                if (pendingHtml != null) {
                    String html = pendingHtml;
                    // Cleared before the replay so a later page load cannot write this HTML a
                    // second time.
                    pendingHtml = null;
                    setHtml(html);
                }
            }
        });
        loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    private class Bridge {
        @JavascriptInterface
        public void onChange(final String html) {
            // JS 回调不在主线程
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A null from the page is stored as an empty string, which keeps getHtml from
                    // returning null.
                    mContents = html == null ? "" : html;
                    if (mTextChangeListener != null) {
                        mTextChangeListener.onTextChange(mContents);
                    }
                }
            });
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setHtml(String html) {
        if (html == null) {
            html = "";
        }
        // The cache is updated at once, so getHtml returns this HTML even before the page has
        // loaded or reported back.
        mContents = html;
        if (!isReady) {
            // Only the latest value is kept; a second call before loading replaces the first.
            pendingHtml = html;
            return;
        }
        js("setHtml(" + quote(html) + ")");
    }

    public String getHtml() {
        return mContents;
    }

    public void setPlaceholder(String text) {
        placeholder = text;
        if (isReady) {
            js("ed.setAttribute('placeholder'," + quote(text) + ")");
        }
    }

    public void undo() {
        exec("undo", null);
    }

    public void redo() {
        exec("redo", null);
    }

    public void setBold() {
        exec("bold", null);
    }

    public void setItalic() {
        exec("italic", null);
    }

    public void setSubscript() {
        exec("subscript", null);
    }

    public void setSuperscript() {
        exec("superscript", null);
    }

    public void setStrikeThrough() {
        exec("strikeThrough", null);
    }

    public void setUnderline() {
        exec("underline", null);
    }

    /**
     * @param heading 1-6
     */
    public void setHeading(int heading) {
        // e.g. setHeading(2) runs exec('formatBlock','\x3ch2>'); quote turns the < into \x3c,
        // which JavaScript reads back as <.
        exec("formatBlock", "<h" + heading + ">");
    }

    public void setTextColor(int color) {
        // e.g. Color.RED becomes #FF0000.
        exec("foreColor", toHex(color));
    }

    public void setTextBackgroundColor(int color) {
        exec("hiliteColor", toHex(color));
    }

    public void setIndent() {
        exec("indent", null);
    }

    public void setOutdent() {
        exec("outdent", null);
    }

    public void setAlignLeft() {
        exec("justifyLeft", null);
    }

    public void setAlignCenter() {
        exec("justifyCenter", null);
    }

    public void setAlignRight() {
        exec("justifyRight", null);
    }

    public void setBullets() {
        exec("insertUnorderedList", null);
    }

    public void setNumbers() {
        exec("insertOrderedList", null);
    }

    public void setBlockquote() {
        exec("formatBlock", "<blockquote>");
    }

    public void insertImage(String url, String alt) {
        insertHtml("<img src=\"" + escapeAttr(url) + "\" alt=\"" + escapeAttr(alt) + "\"/><br/>");
    }

    public void insertVideo(String url) {
        insertHtml("<video src=\"" + escapeAttr(url) + "\" controls=\"controls\"></video><br/>");
    }

    public void insertLink(String href, String title) {
        insertHtml("<a href=\"" + escapeAttr(href) + "\">" + escapeText(title) + "</a>");
    }

    public void insertTodo() {
        insertHtml("<input type=\"checkbox\"/>&nbsp;");
    }

    public void focusEditor() {
        requestFocus();
        js("ed.focus()");
    }

    private void exec(String command, String value) {
        // e.g. setBold produces exec('bold',null); a null value is passed as a JavaScript null,
        // not as the string 'null'.
        js("exec('" + command + "'," + (value == null ? "null" : quote(value)) + ")");
    }

    private void insertHtml(String html) {
        js("insertHtml(" + quote(html) + ")");
    }

    private void js(String script) {
        // Scripts sent before the page loads are discarded, not queued; only setHtml and
        // setPlaceholder have their own replay.
        if (isReady) {
            evaluateJavascript(script, null);
        }
    }

    private static String toHex(int color) {
        // The mask drops the alpha byte, so 0x80FF0000 and 0xFFFF0000 both give #FF0000.
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * 转成 JS 字符串字面量
     */
    private static String quote(String s) {
        // Builds a single-quoted literal, e.g. it's <b> becomes 'it\'s \x3cb>'. U+2028 and U+2029
        // are escaped because JavaScript has treated them as line terminators inside string
        // literals.
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                case '<': sb.append("\\x3c"); break;
                default: sb.append(c);
            }
        }
        return sb.append("'").toString();
    }

    private static String escapeAttr(String s) {
        // Quotes are replaced after escapeText, so the & in &quot; is not escaped a second time.
        return s == null ? "" : escapeText(s).replace("\"", "&quot;");
    }

    private static String escapeText(String s) {
        // & is replaced first; doing it later would turn the &lt; just produced into &amp;lt;.
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

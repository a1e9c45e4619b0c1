/*
 * A WebView that loads an inline page with one contenteditable div and drives it through
 * JavaScript. Each public edit method builds a JS call and sends it through exec, which queues
 * calls until onPageFinished and runs them then. The page calls back through the "android" bridge
 * on every input, on setHtml and after each command, and the bridge copies the HTML into contents
 * on the main thread, which is what getHtml returns.
 */
package com.raltatec.crydcb.ui.widget.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 基于 WebView 的富文本编辑器：页面是一个 contenteditable 的 div，格式命令用 document.execCommand 执行，
 * 内容每次变化都通过 JS 接口回传，getHtml() 取到的是最新的 HTML。
 */
public class RichEditor extends WebView {

    /**
     * 内容变化的回调
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * The page's functions are what the Java side calls: exec runs an execCommand on the focused
     * editor, setHtml replaces the content, insertHtml inserts at the caret, and all of them
     * report the new HTML through changed().
     */
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>html,body{margin:0;padding:0;}"
            + "#editor{min-height:100%;padding:8px;outline:0;word-wrap:break-word;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999;}"
            + "img{max-width:100%;}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var ed=document.getElementById('editor');"
            + "function changed(){android.onChanged(ed.innerHTML);}"
            + "ed.addEventListener('input',changed);"
            + "function exec(c,v){ed.focus();document.execCommand(c,false,v);changed();}"
            + "function setHtml(h){ed.innerHTML=h;changed();}"
            + "function setPlaceholder(p){ed.setAttribute('placeholder',p);}"
            + "function insertHtml(h){exec('insertHTML',h);}"
            + "</script></body></html>";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String contents = "";
    /**
     * Set by onPageFinished; before that, evaluateJavascript would run against a page that does
     * not exist yet.
     */
    private boolean ready;
    /**
     * Calls made before the page has loaded, joined with ';' and run together in their original
     * order.
     */
    private final StringBuilder pending = new StringBuilder();
    private OnTextChangeListener textChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "android");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
                // Runs the queued calls in a single evaluateJavascript and empties the buffer, so
                // none of them run twice.
                if (pending.length() > 0) {
                    String js = pending.toString();
                    pending.setLength(0);
                    evaluateJavascript(js, null);
                }
            }
        });
        // The page is loaded from a string with a null base URL; everything it needs is inline.
        loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    private class Bridge {
        @JavascriptInterface
        public void onChanged(final String html) {
            // JavascriptInterface methods run on a WebView background thread, so the update is
            // posted to the main thread where contents and the listener are used.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    contents = html == null ? "" : html;
                    if (textChangeListener != null) {
                        textChangeListener.onTextChange(contents);
                    }
                }
            });
        }
    }

    /**
     * 执行一段编辑器 JS；页面还没加载完时先排队
     */
    private void exec(String js) {
        if (ready) {
            evaluateJavascript(js, null);
        } else {
            // The ';' keeps queued calls as separate statements once they are concatenated.
            pending.append(js).append(';');
        }
    }

    /**
     * Builds a single-quoted JavaScript string literal. Backslash, quote and line breaks are
     * escaped so the value cannot end the literal early, and null becomes the empty literal.
     */
    private static String quote(String s) {
        if (s == null) {
            return "''";
        }
        StringBuilder sb = new StringBuilder("'");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // '<' is sent as its \x3c escape, so the JS source holds no raw angle bracket
                // while the string value is unchanged.
                case '<': sb.append("\\x3c"); break;
                default:
                    if (c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('\'').toString();
    }

    private static String escapeAttr(String s) {
        // & is replaced first so the entities added afterwards are not escaped a second time.
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void command(String name) {
        // The name is placed inside the quotes unescaped; every caller passes a fixed command
        // name.
        exec("exec('" + name + "',null)");
    }

    private void command(String name, String value) {
        exec("exec('" + name + "'," + quote(value) + ")");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setHtml(String html) {
        // contents is set immediately so getHtml reflects the call even before the page is ready;
        // the page's changed() then overwrites it with the HTML the browser normalised.
        contents = html == null ? "" : html;
        exec("setHtml(" + quote(contents) + ")");
    }

    public String getHtml() {
        return contents;
    }

    public void setPlaceholder(String placeholder) {
        exec("setPlaceholder(" + quote(placeholder) + ")");
    }

    public void focusEditor() {
        requestFocus();
        // requestFocus gives the WebView keyboard focus, and ed.focus() moves focus to the div
        // inside the page.
        exec("ed.focus()");
    }

    public void undo() {
        command("undo");
    }

    public void redo() {
        command("redo");
    }

    public void setBold() {
        command("bold");
    }

    public void setItalic() {
        command("italic");
    }

    public void setSubscript() {
        command("subscript");
    }

    public void setSuperscript() {
        command("superscript");
    }

    public void setStrikeThrough() {
        command("strikeThrough");
    }

    public void setUnderline() {
        command("underline");
    }

    /**
     * 标题 1-6
     */
    public void setHeading(int heading) {
        // The tag goes through quote, so setHeading(2) runs exec('formatBlock','\x3ch2>'); the
        // heading number is not range-checked here.
        command("formatBlock", "<h" + heading + ">");
    }

    public void setTextColor(int color) {
        command("foreColor", toHex(color));
    }

    public void setTextBackgroundColor(int color) {
        command("hiliteColor", toHex(color));
    }

    public void setIndent() {
        command("indent");
    }

    public void setOutdent() {
        command("outdent");
    }

    public void setAlignLeft() {
        command("justifyLeft");
    }

    public void setAlignCenter() {
        command("justifyCenter");
    }

    public void setAlignRight() {
        command("justifyRight");
    }

    public void setBullets() {
        command("insertUnorderedList");
    }

    public void setNumbers() {
        command("insertOrderedList");
    }

    public void setBlockquote() {
        command("formatBlock", "<blockquote>");
    }

    public void insertImage(String url, String alt) {
        // Attribute values are HTML-escaped first, and the whole fragment is then quoted as a JS
        // literal, so quotes inside url or alt cannot break either layer.
        exec("insertHtml(" + quote("<img src=\"" + escapeAttr(url) + "\" alt=\"" + escapeAttr(alt) + "\"><br>") + ")");
    }

    public void insertVideo(String url) {
        exec("insertHtml(" + quote("<video src=\"" + escapeAttr(url) + "\" controls=\"controls\" style=\"width:100%\"></video><br>") + ")");
    }

    public void insertLink(String href, String title) {
        exec("insertHtml(" + quote("<a href=\"" + escapeAttr(href) + "\">" + escapeAttr(title) + "</a>") + ")");
    }

    public void insertTodo() {
        exec("insertHtml(" + quote("<input type=\"checkbox\">&nbsp;") + ")");
    }

    private static String toHex(int color) {
        // The mask drops the alpha byte and %06X keeps leading zeros: 0xFF00FF00 becomes
        // "#00FF00".
        return String.format("#%06X", 0xFFFFFF & color);
    }
}

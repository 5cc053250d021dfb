package ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * getRoot returns the layout, not the WebView. Page calls go through webView.
 */
public final class WebViewBinding2 implements a_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final WebView webView;

  public WebViewBinding2(@n0_2 ConstraintLayout root, @n0_2 WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}

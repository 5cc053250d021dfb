/*
 * Holds a ConstraintLayout root and the WebView it contains, both supplied to the constructor.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final WebView webView;

  public WebViewBinding2(@NonNull ConstraintLayout root, @NonNull WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  /**
   * Returns the ConstraintLayout, not the WebView, as the view for callers to attach.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

/*
 * Shows a web page with an optional title in a side panel of the hosting activity, opened or
 * closed by the static toggleRuleFragment. That method stores the page address under "url" and the
 * title under "title" in the arguments. onCreateView hands off to initView, which reads them back,
 * wires the close controls and loads the address into a WebView set up for a non-zoomable
 * single-column layout. Closing, whether from the toggle or from a tap inside the panel, is a
 * remove transaction on the activity's fragment manager.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import listener.ViewClickListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import logging.Logger;
import listener.ViewClickListener;

/**
 * 
 * 保证金规则
 *
 */
public class LeverageRuleFragment extends BaseFragment {

	/**
	 * Equals the literal "url" key written in toggleRuleFragment and read in initView; those lines
	 * use the literal, so a change to the key has to be made in all three places.
	 */
	public static final String URL_KEY = "url";

	/**
	 * Does nothing when the activity is not valid. Only a LeverageRuleFragment already in
	 * fl_leverage_right_content_3 takes the first branch. An empty container or any other fragment
	 * there leads to a new instance being built.
	 */
	public static void toggleRuleFragment(BaseActivity activity, String html_url, String title) {
		if (!ActivityUtils.isAlive(activity)) {
			return;
		}
		Fragment fragment = activity.getSupportFragmentManager()
				.findFragmentById(R.id.fl_leverage_right_content_3);

		// A second call while the panel is open closes it, so one entry point works as an
		// open/close switch. commitAllowingStateLoss lets this run even after the activity has
		// saved its state, but then the change can be lost when the activity is restored.
		if (fragment instanceof LeverageRuleFragment) {
			activity.getSupportFragmentManager().beginTransaction()
					.remove(fragment).commitAllowingStateLoss();
		} else {
			Fragment next = new LeverageRuleFragment();
			Bundle bundle = new Bundle();
			// The address goes in as a Serializable, but because it is a String, initView's
			// getString reads it back unchanged.
			bundle.putSerializable("url", html_url); // 页面URL  
			bundle.putString("title", title);
			next.setArguments(bundle);
			activity.getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_leverage_right_content_3, next)
					.commitAllowingStateLoss();
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.frag_lever_rule, container, false);
		initView(view);
		return view;
	}

	private void initView(View rootView) {
		String title = getArguments().getString("title");
		View ll_left = rootView.findViewById(R.id.ll_left);
		View ll_right = rootView.findViewById(R.id.ll_right);
		ImageView iv_closed = (ImageView) rootView
				.findViewById(R.id.iv_close);
		TextView tv_title = (TextView) rootView
				.findViewById(R.id.tv_title);
		WebView webView = (WebView) rootView.findViewById(R.id.webview);
		View root_view = rootView.findViewById(R.id.root_view);

		if (!StringUtils.isEmpty(title)) {
			tv_title.setText(title);
		}
		ListUtils.adjustView(getActivity(), ll_right);

		// Both iv_close and ll_left remove this fragment. root_view also gets this listener but
		// matches neither id, so its taps do nothing except being consumed by a now-clickable
		// view, which keeps them from reaching views behind the panel.
		ViewClickListener clickListener = new ViewClickListener(){
			@Override
			public void onViewClick(View v) {
				if(v.getId()==R.id.iv_close) {
					requireActivity().getSupportFragmentManager().beginTransaction()
							.remove(LeverageRuleFragment.this)
							.commitAllowingStateLoss();
				} else if(v.getId()==R.id.ll_left){
					requireActivity().getSupportFragmentManager().beginTransaction()
							.remove(LeverageRuleFragment.this)
							.commitAllowingStateLoss();
				}
			}
		};

		iv_closed.setOnClickListener(clickListener);
		ll_left.setOnClickListener(clickListener);
		root_view.setOnClickListener(clickListener);


		if (getArguments() != null) {
			String html_url = getArguments().getString("url");
			// Returning false leaves the long press unconsumed, so the WebView's own long-press
			// handling still runs.
			webView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					return false;
				}
			});
			webView.setWebChromeClient(new WebChromeClient());
			WebSettings webSettings = webView.getSettings();
			// Colour 0 is fully transparent, so whatever is behind the WebView shows through areas
			// the page does not paint.
			webView.setBackgroundColor(0);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(false);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setUseWideViewPort(false);
			webSettings.setLoadWithOverviewMode(false);
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			webSettings.setAllowUniversalAccessFromFileURLs(false);
			// With LOAD_NO_CACHE the page is fetched from the network each time the panel opens
			// rather than served from the cache.
			webView.getSettings().setCacheMode (WebSettings.LOAD_NO_CACHE);
			webView.getSettings().setDefaultTextEncodingName("UTF-8");
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
			// Every override defers to the base class. Setting a WebViewClient at all keeps link
			// navigation inside this WebView, because the base shouldOverrideUrlLoading returns
			// false and lets the WebView load the target itself.
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onLoadResource(WebView view, String url) {
					super.onLoadResource(view, url);
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
				}

				@Nullable
				@Override
				public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
					return super.shouldInterceptRequest(view, request);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
					return super.shouldOverrideUrlLoading(view, request);
				}
			});
			Logger.d("Log", "html_url+=" + html_url);
			webView.loadUrl(html_url);
		}
	}
}

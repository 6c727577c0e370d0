/*
 * Connects the views of a MineFragment layout to the fragment's fields and sends taps on 17 of
 * them to the fragment's single onViewClicked handler, then undoes all of it in unbind. The
 * constructor looks up each id in the source view and casts it to the declared widget type before
 * assigning it to the fragment. For clickable views it also keeps a private reference and installs
 * a debouncing click listener. unbind uses those private references to detach the listeners and
 * nulls every bound fragment field. The shared target reference ties the two together, so
 * construction must come first and unbind can succeed only once.
 */
package com.peltetix.hualo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetix.hualo.R;
import com.peltetix.hualo.view.NoticeView;
import com.peltetix.hualo.view.XGallery;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; it is non-null from construction until unbind, which
   * uses its null value to detect a second call.
   */
  private MineFragment target;

  /**
   * Views that received a click listener are kept here so unbind can detach the listener later.
   * The fragment fields alone are not enough, because lineMineView and lineContributionView have
   * no matching fragment field.
   */
  private View setLayoutView;
  private View profilePhotoIvView;
  private View setLoginView;
  private View msgIvView;
  private View rightIvView;
  private View lineCardView;
  private View lineCurrencyView;
  private View lineBalanceView;
  private View lineOrderView;
  private View lineCollectView;
  private View lineBrowseView;
  private View lineSignView;
  private View lineCommentView;
  private View relatCooperationView;
  private View relatOpinionView;
  private View lineMineView;
  private View lineContributionView;

  /**
   * Must run on the main thread, as the annotation requires, because it reads and changes views.
   * If a required id is missing partway through, ButterKnife throws, and any listeners set before
   * that point stay installed.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is first found untyped, so the same reference
    // can be cast for the fragment field and also stored for later listener removal.
    View view;
    // findRequiredViewAsType combines lookup and cast. The quoted description is used only in the
    // exception message when the id is absent or the view has an incompatible class.
    target.xgallery = Utils.findRequiredViewAsType(source, R.id.xgallery, "field 'xgallery'", XGallery.class);
    view = Utils.findRequiredView(source, R.id.set_layout, "field 'setLayout' and method 'onViewClicked'");
    // castView throws an exception naming setLayout if the view at this id is not a RelativeLayout
    // or a subclass of it.
    target.setLayout = Utils.castView(view, R.id.set_layout, "field 'setLayout'", RelativeLayout.class);
    setLayoutView = view;
    // Every listener in this constructor forwards to the same onViewClicked, so the fragment must
    // tell taps apart by the clicked view's id. DebouncingOnClickListener drops a click that
    // arrives before its posted re-enable runs on the main thread, so a fast double tap, even
    // across two different views, yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures target, so this view keeps the fragment reachable until
        // unbind clears the listener.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_photo_iv, "field 'profilePhotoIv' and method 'onViewClicked'");
    target.profilePhotoIv = Utils.castView(view, R.id.profile_photo_iv, "field 'profilePhotoIv'", ImageView.class);
    profilePhotoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_login, "field 'setLogin' and method 'onViewClicked'");
    target.setLogin = Utils.castView(view, R.id.set_login, "field 'setLogin'", TextView.class);
    setLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_iv, "field 'msgIv' and method 'onViewClicked'");
    target.msgIv = Utils.castView(view, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    msgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These text views are only bound to fields, not made clickable, so they get no listener and
    // no private reference in this class.
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    target.browseTv = Utils.findRequiredViewAsType(source, R.id.browse_tv, "field 'browseTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.signinTv = Utils.findRequiredViewAsType(source, R.id.signin_tv, "field 'signinTv'", TextView.class);
    target.cardTv = Utils.findRequiredViewAsType(source, R.id.card_tv, "field 'cardTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.huacoinTv = Utils.findRequiredViewAsType(source, R.id.huacoin_tv, "field 'huacoinTv'", TextView.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coin_tv, "field 'coinTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_card, "field 'lineCard' and method 'onViewClicked'");
    target.lineCard = Utils.castView(view, R.id.line_card, "field 'lineCard'", LinearLayout.class);
    lineCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_currency, "field 'lineCurrency' and method 'onViewClicked'");
    target.lineCurrency = Utils.castView(view, R.id.line_currency, "field 'lineCurrency'", LinearLayout.class);
    lineCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_balance, "field 'lineBalance' and method 'onViewClicked'");
    target.lineBalance = Utils.castView(view, R.id.line_balance, "field 'lineBalance'", LinearLayout.class);
    lineBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_order, "field 'lineOrder' and method 'onViewClicked'");
    target.lineOrder = Utils.castView(view, R.id.line_order, "field 'lineOrder'", LinearLayout.class);
    lineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // relatBase sits among the clickable rows but is bound without a listener; unbind only nulls
    // its field.
    target.relatBase = Utils.findRequiredViewAsType(source, R.id.relat_base, "field 'relatBase'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.line_collect, "field 'lineCollect' and method 'onViewClicked'");
    target.lineCollect = Utils.castView(view, R.id.line_collect, "field 'lineCollect'", LinearLayout.class);
    lineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_browse, "field 'lineBrowse' and method 'onViewClicked'");
    target.lineBrowse = Utils.castView(view, R.id.line_browse, "field 'lineBrowse'", LinearLayout.class);
    lineBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_sign, "field 'lineSign' and method 'onViewClicked'");
    target.lineSign = Utils.castView(view, R.id.line_sign, "field 'lineSign'", LinearLayout.class);
    lineSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_comment, "field 'lineComment' and method 'onViewClicked'");
    target.lineComment = Utils.castView(view, R.id.line_comment, "field 'lineComment'", LinearLayout.class);
    lineCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // noticeView and xgallery use custom view classes, so the cast check accepts only that class
    // or a subclass at these ids.
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'noticeView'", NoticeView.class);
    target.tvLoginId = Utils.findRequiredViewAsType(source, R.id.tv_login_id, "field 'tvLoginId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relat_cooperation, "field 'relatCooperation' and method 'onViewClicked'");
    target.relatCooperation = Utils.castView(view, R.id.relat_cooperation, "field 'relatCooperation'", RelativeLayout.class);
    relatCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_opinion, "field 'relatOpinion' and method 'onViewClicked'");
    target.relatOpinion = Utils.castView(view, R.id.relat_opinion, "field 'relatOpinion'", RelativeLayout.class);
    relatOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contributionTv = Utils.findRequiredViewAsType(source, R.id.contribution_tv, "field 'contributionTv'", TextView.class);
    // Only the SmartRefreshLayout reference is bound here; no refresh listener is attached by this
    // class.
    target.srflFlushData = Utils.findRequiredViewAsType(source, R.id.srfl_flush_data, "field 'srflFlushData'", SmartRefreshLayout.class);
    // line_mine is wired for clicks only: its description names just the method, and after this
    // point the view is reachable only through lineMineView.
    view = Utils.findRequiredView(source, R.id.line_mine, "method 'onViewClicked'");
    lineMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_contribution, "method 'onViewClicked'");
    lineContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the remaining cleanup, so a repeat call is rejected at the check
    // above and the cleanup never runs twice.
    this.target = null;

    // Nulling these 31 fragment fields stops the fragment from holding the old view tree. Fragment
    // code that reads them after unbind gets null.
    target.xgallery = null;
    target.setLayout = null;
    target.profilePhotoIv = null;
    target.setLogin = null;
    target.msgIv = null;
    target.rightIv = null;
    target.collectTv = null;
    target.browseTv = null;
    target.commentTv = null;
    target.signinTv = null;
    target.cardTv = null;
    target.numTv = null;
    target.huacoinTv = null;
    target.coinTv = null;
    target.balanceTv = null;
    target.orderTv = null;
    target.lineCard = null;
    target.lineCurrency = null;
    target.lineBalance = null;
    target.lineOrder = null;
    target.relatBase = null;
    target.lineCollect = null;
    target.lineBrowse = null;
    target.lineSign = null;
    target.lineComment = null;
    target.noticeView = null;
    target.tvLoginId = null;
    target.relatCooperation = null;
    target.relatOpinion = null;
    target.contributionTv = null;
    target.srflFlushData = null;

    // Removing each listener breaks the view-to-fragment link that the anonymous listeners
    // created. Dropping the private reference afterwards means this binding holds no views either.
    setLayoutView.setOnClickListener(null);
    setLayoutView = null;
    profilePhotoIvView.setOnClickListener(null);
    profilePhotoIvView = null;
    setLoginView.setOnClickListener(null);
    setLoginView = null;
    msgIvView.setOnClickListener(null);
    msgIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    lineCardView.setOnClickListener(null);
    lineCardView = null;
    lineCurrencyView.setOnClickListener(null);
    lineCurrencyView = null;
    lineBalanceView.setOnClickListener(null);
    lineBalanceView = null;
    lineOrderView.setOnClickListener(null);
    lineOrderView = null;
    lineCollectView.setOnClickListener(null);
    lineCollectView = null;
    lineBrowseView.setOnClickListener(null);
    lineBrowseView = null;
    lineSignView.setOnClickListener(null);
    lineSignView = null;
    lineCommentView.setOnClickListener(null);
    lineCommentView = null;
    relatCooperationView.setOnClickListener(null);
    relatCooperationView = null;
    relatOpinionView.setOnClickListener(null);
    relatOpinionView = null;
    // lineMineView and lineContributionView have no fragment field, so detaching the listener and
    // dropping the reference here is all the cleanup they get.
    lineMineView.setOnClickListener(null);
    lineMineView = null;
    lineContributionView.setOnClickListener(null);
    lineContributionView = null;
  }
}

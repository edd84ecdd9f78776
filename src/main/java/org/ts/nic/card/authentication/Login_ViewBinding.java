/*
 * Connects Login's keypad views to its handlers and lists. The constructor finds each required
 * view in the source hierarchy and gives btn_back a debouncing click listener that calls onClear,
 * and btn0 to btn9 listeners that call onClick with the view cast to Button. It then fills
 * btnNumPads and dots. It keeps each clicked view so unbind can detach its listener later. Binding
 * must follow setContentView, as Login does in ifVersionHandled, and unbind may run only once.
 */
package org.ts.nic.card.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.ts.nic.card.R;

public class Login_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private Login target;

  /**
   * These view fields let unbind remove each click listener set in the constructor.
   */
  private View viewBtnBack;

  private View viewBtn0;

  private View viewBtn1;

  private View viewBtn2;

  private View viewBtn3;

  private View viewBtn4;

  private View viewBtn5;

  private View viewBtn6;

  private View viewBtn7;

  private View viewBtn8;

  private View viewBtn9;

  public Login_ViewBinding(Login target) {
    // Searches the window's decor view, so the whole content layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClear'");
    viewBtnBack = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still pending
    // on the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn0, "method 'onClick'");
    viewBtn0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Button, so every digit id must be a Button in the
        // layout.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onClick'");
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onClick'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onClick'");
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'onClick'");
    viewBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'onClick'");
    viewBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "method 'onClick'");
    viewBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "method 'onClick'");
    viewBtn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "method 'onClick'");
    viewBtn8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "method 'onClick'");
    viewBtn9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    // Holds eleven views: the ten digits in order, then btn_back; every lookup is required, so no
    // null is filtered out in practice.
    target.btnNumPads = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.btn0, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn1, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn2, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn3, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn4, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn5, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn6, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn7, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn8, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn9, "field 'btnNumPads'"),
        Utils.findRequiredView(source, R.id.btn_back, "field 'btnNumPads'"));
    // The order sets the index positions used by setDotImagesState and shakeAnimation: txt_dot1 is
    // index 0 and txt_dot6 is index 5.
    target.dots = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.txt_dot1, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_dot2, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_dot3, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_dot4, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_dot5, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_dot6, "field 'dots'", ImageView.class));
  }

  @Override
  public void unbind() {
    Login target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the lists drops the activity's references to these views.
    target.btnNumPads = null;
    target.dots = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtn0.setOnClickListener(null);
    viewBtn0 = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewBtn4.setOnClickListener(null);
    viewBtn4 = null;
    viewBtn5.setOnClickListener(null);
    viewBtn5 = null;
    viewBtn6.setOnClickListener(null);
    viewBtn6 = null;
    viewBtn7.setOnClickListener(null);
    viewBtn7 = null;
    viewBtn8.setOnClickListener(null);
    viewBtn8 = null;
    viewBtn9.setOnClickListener(null);
    viewBtn9 = null;
  }
}

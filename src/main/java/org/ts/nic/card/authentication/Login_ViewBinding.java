package org.ts.nic.card.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.ts.nic.card.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View view7f0a0075;

  private View view7f0a0066;

  private View view7f0a0067;

  private View view7f0a0068;

  private View view7f0a0069;

  private View view7f0a006a;

  private View view7f0a006b;

  private View view7f0a006c;

  private View view7f0a006d;

  private View view7f0a006e;

  private View view7f0a006f;

  public Login_ViewBinding(Login target) {
    this(target, target.getWindow().getDecorView());
  }

  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClear'");
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn0, "method 'onClick'");
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onClick'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onClick'");
    view7f0a0068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onClick'");
    view7f0a0069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'onClick'");
    view7f0a006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'onClick'");
    view7f0a006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "method 'onClick'");
    view7f0a006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "method 'onClick'");
    view7f0a006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "method 'onClick'");
    view7f0a006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "method 'onClick'");
    view7f0a006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNumPads = null;
    target.dots = null;

    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a0068.setOnClickListener(null);
    view7f0a0068 = null;
    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
    view7f0a006a.setOnClickListener(null);
    view7f0a006a = null;
    view7f0a006b.setOnClickListener(null);
    view7f0a006b = null;
    view7f0a006c.setOnClickListener(null);
    view7f0a006c = null;
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
    view7f0a006e.setOnClickListener(null);
    view7f0a006e = null;
    view7f0a006f.setOnClickListener(null);
    view7f0a006f = null;
  }
}

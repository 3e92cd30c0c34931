/*
 * Wraps an AlertDialog whose content is replaced by a custom layout holding a title, a content
 * text and two buttons. The dialog object is made in the constructor, but the layout and its four
 * views are attached only in show(). So the text setters must run after show(); before it they
 * find null views and do nothing. The two listener fields are only stored here, for the click
 * listener objects that receive this instance.
 */
package common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.callalin.anyi.R;

public class CommonDialog {

    private Context context;
    /**
     * Made once per instance in the constructor; every other method works on this same dialog.
     */
    AlertDialog dialog;

    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;
    private Button confirmButton;

    public CommonDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(this.context).create();

    }

    /**
     * The layout goes onto the window only after dialog.show(), and the four view fields are
     * filled only here, from that layout.
     */
    public void show() {
        dialog.show();
        dialog.getWindow().setContentView(R.layout.laytout_alert_common);
        titleView = (TextView) dialog.getWindow().findViewById(R.id.title);
        contentView = (TextView) dialog.getWindow().findViewById(R.id.content);
        cancelButton = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
        confirmButton = (Button) dialog.getWindow().findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new ConfirmClickListener(this));
        confirmButton.setOnClickListener(new CancelClickListener(this));
    }

    public void setCancelable(boolean cancelable){
        dialog.setCancelable(cancelable);
    }

    /**
     * Only stores the listener; nothing in this class calls it.
     */
    public void setCancelListener(CancelListener listener){
        this.cancelListener = listener;
    }

    public void setConfirmListener(ConfirmListener listener){
        this.confirmListener = listener;
    }

    /**
     * Has no effect unless show() ran first, since titleView stays null until then; the content
     * and button text setters below follow the same rule.
     */
    public void setTitle(String title){
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setContent(String content){
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setConfirmText(String text){
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setCancelText(String text){
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }


    CancelListener cancelListener;
    ConfirmListener confirmListener;

    public interface CancelListener{
        void onCancel();
    }
    public interface ConfirmListener{
        void onConfirm();
    }
}

/*
 * A bottom-anchored dialog that shows fourteen fixed labels, "01" to "14", in a five-column grid
 * and lets the user pick one. The binding is inflated in the constructor and attached in onCreate.
 * setupWindow then styles the window and builds the adapter. A tap moves the highlight and reports
 * through onSelect. The confirm button reports the current index through onConfirm and closes the
 * dialog. setListener must be called before either event, since both paths call the listener
 * directly.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.DialogGridPickerBinding;
import app.consent.DimenIds;
import app.consent.PluralIds;
import app.consent.ResourceIds;
import app.consent.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

public class GridPickerDialog extends Dialog {

    private Context context;

    private String title;

    /**
     * Zero-based position of the highlighted cell; a value outside 0..13 highlights nothing.
     */
    private int selectedIndex;

    private DialogGridPickerBinding binding;


    private String[] items = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14"};


    private OnPickListener listener;

    private BaseQuickAdapter<String, BaseViewHolder>adapter;

    public GridPickerDialog(Context context,String title,int selectedIndex) {
        super(context);
        this.context = context;
        this.title = title;
        this.selectedIndex=selectedIndex;
        binding = DialogGridPickerBinding.inflate(getLayoutInflater());
    }

    private void setupAdapter() {
        adapter=new BaseQuickAdapter<String, BaseViewHolder>(ViewIds.itemGridPicker) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(ResourceIds.itemText,item);
                // Both branches use the same view id and differ only in the background drawable
                // applied.
                int resId=0,background=0;
                if(holder.getAdapterPosition()==selectedIndex){
                    resId= ResourceIds.itemLayout;
                    background= DimenIds.selectedBackground;
                }else {
                    resId=ResourceIds.itemLayout;
                    background= DimenIds.normalBackground;
                }
                holder.setBackgroundResource(resId,background);


            }
        };
        // Five columns lay the fourteen items out as rows of 5, 5 and 4.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context,5));
        binding.recyclerView.setAdapter(adapter);
        adapter.setList(Arrays.asList(items));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedIndex=position;
                // Every cell is rebound, so the old highlight is cleared and the new one is drawn.
                GridPickerDialog.this.adapter.notifyDataSetChanged();
                // The title sent back is read from the title view and trimmed, not taken from the
                // title field.
                listener.onSelect(binding.titleText.getText().toString().trim(),selectedIndex);
            }
        });
    }

    private void setupWindow(){

        Window window=getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(PluralIds.bottomDialogAnimation);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.gravity=Gravity.BOTTOM;
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        // Height is fixed at 900 pixels, while the width fills the screen.
        lp.height=900;
        window.setAttributes(lp);
        setupAdapter();
        binding.titleText.setText(title);
        binding.confirmButton.setOnClickListener(this::onConfirm);

    }

    private void onConfirm(View v){
        listener.onConfirm(binding.titleText.getText().toString().trim(),selectedIndex);
        dismiss();
    }

    public void setListener(OnPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is configured only after the content view is attached.
        setContentView(binding.getRoot());
        setupWindow();
    }

    /**
     * Both methods receive the trimmed title text and a zero-based index; onSelect fires on every
     * tap, and onConfirm fires only from the confirm button.
     */
    public interface OnPickListener{
        void onConfirm(String title,int selectedIndex);
        void onSelect(String title,int index);

    }
}

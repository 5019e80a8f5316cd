/*
 * Lets the user pick images from the device, upload one by POST to uploadUrl, show the server's
 * reply and copy it to the clipboard. onCreate binds the views and wires three click handlers. The
 * pick handler asks for storage permission and then launches pickIntent; its result arrives in
 * onActivityResult, which resolves file paths and writes the first into pathText. The upload
 * handler reads that same pathText, so an upload needs an earlier pick. On success it writes the
 * response into resultText, which the copy handler later reads.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.kongzue.baseokhttp.listener.ResponseListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.ArrayList;

import com.kongzue.baseokhttp.HttpRequest;

import com.tapadoo.alerter.Alerter;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import util.DialogHelper;
import app.common.PermissionHelper;
import utils.FileUtils;

import com.gyf.immersionbar.ImmersionBar;

import res.LayoutIds;
import app.consent.StringIds;
import app.consent.ResourceIds;
import app.consent.ColorRes;

public class PictureUrlActivity extends AppCompatActivity  {
    /**
     * The image host's upload address. A setting, so that runs and tests can point it at a
     * server on this machine.
     */
    public static String uploadUrl = "https://pic.sogou.com/pic/upload_pic.jsp";
    
    @BindView(ResourceIds.button1)
    MaterialButton pickButton;
    @BindView(ResourceIds.button2)
    MaterialButton uploadButton;
    @BindView(ResourceIds.card)
    CardView pathCard;
    @BindView(ResourceIds.card1)
    CardView resultCard;
    @BindView(ResourceIds.card3)
    CardView copyCard;
    @BindView(ResourceIds.lj)
    TextView pathText;
    @BindView(ResourceIds.textView)
    AutoCompleteTextView resultText;
    @BindView(ResourceIds.root)
    ViewGroup root;
    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    private String imageUrl = "";
	/**
	 * The image picker's request code; onActivityResult checks it.
	 */
	public final int pickRequestCode=101;

    private Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which looks up the @BindView fields in
		// it; binding first would find no views.
		setContentView(LayoutIds.image_upload);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(ColorRes.colorPrimary).navigationBarColor(ColorRes.item_color).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(StringIds.im_img_upload));
        // getSupportActionBar reads the toolbar installed here, so these calls must follow
        // setSupportActionBar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        // Multiple selection means the picker may return a ClipData of several items rather than a
        // single Uri, and onActivityResult handles both forms.
        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
        pickButton.setOnClickListener(this::onPickImageClick);
        uploadButton.setOnClickListener(this::onUploadClick);
        copyCard.setOnClickListener(this::onCopyUrlClick);
	}

    private void onBackClick(View v){
		onBackPressed();
	}

    private void onPickImageClick(View v){
        // The picker is launched only from onGranted; on denial the user sees a toast and nothing
        // else changes.
        PermissionHelper.instance.checkStoragePermission(this, new PermissionHelper.PermissionGate.PermissionListener(){

            @Override
            public void onDenied() {
                Toast.makeText(PictureUrlActivity.this,"请您检查您的存储权限",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
                startActivityForResult(pickIntent,pickRequestCode);
            }
        });
    }

    private void onUploadClick(View v){
        // pathText stays empty until onActivityResult has stored a picked path, so this branch
        // blocks uploads before any pick.
        if(TextUtils.isEmpty(pathText.getText().toString())){
            Alerter.create(this).setTitle(StringIds.im_pleass_select_image).setText(StringIds.ttl_no_filepath).setBackgroundColorInt(getResources().getColor(ColorRes.red)).show();
        } else {
            // The progress dialog stays up until onResponse runs, which dismisses it on both
            // success and error.
            DialogHelper.show(this);
            // Only the path shown in pathText is sent, so with several images picked only the first is
            // uploaded.
            HttpRequest.build(this, uploadUrl).addHeaders("Charset","UTF-8").addParameter("File", new File(pathText.getText().toString())).setResponseListener(new ResponseListener(){

                    @Override
                    public void onResponse(String response, Exception error) {
                        // Relies on DialogHelper.show having set the shared dialog just before the
                        // request.
                        DialogHelper.dialog.dismiss();
                        // On error the result card is left untouched, so the reply from an earlier
                        // successful upload stays visible.
                        if (error != null) {
                            Toast.makeText(PictureUrlActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The response body is shown as received, without parsing, and the
                        // transition animates the result card appearing.
                        TransitionManager.beginDelayedTransition(root,new AutoTransition());
                        resultCard.setVisibility(View.VISIBLE);
                        resultText.setText(response);
                    }

                }).doPost();
        }
    }

    private void onCopyUrlClick(View view){
        // Whatever resultText holds is copied, including an empty string if no upload has
        // succeeded yet. The success alert is shown either way.
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("clipboard", resultText.getText().toString());
        clipboard.setPrimaryClip(clip);
        Alerter.create((Activity)view.getContext()).setTitle(StringIds.im_copy_sucess).setText(StringIds.ttl_click_paste_view).setBackgroundColorInt(getResources().getColor(ColorRes.green)).show();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other request code, leaves pathText unchanged.
        if(requestCode==pickRequestCode && resultCode==RESULT_OK){
            ArrayList<String> paths=new ArrayList<>();
            if(data != null){
                // Several selected images arrive in getClipData, one per item, while a single
                // image may arrive only through getData. For example, picking three images adds
                // three paths, and only paths.get(0) is displayed.
                if(data.getClipData() != null){
                    for(int i=0;i<data.getClipData().getItemCount();i++){
                        ClipData.Item item=data.getClipData().getItemAt(i);
                        Uri uri=item.getUri();
                        paths.add(FileUtils.getPath(getApplicationContext(),uri));
                    }
                } else {
                    Uri uri=data.getData();
                    paths.add(FileUtils.getPath(getApplicationContext(),uri));
                }
                // The path card is revealed only for a non-null result. A new pick replaces the
                // shown path rather than adding to it.
                TransitionManager.beginDelayedTransition(root,new AutoTransition());
                pathCard.setVisibility(View.VISIBLE);
                pathText.setText(paths.get(0));
            }
        }
    }
}

/*
 * Shows the same 80%-of-screen cancelable help popup as HelpDialog, but with six entries pairing
 * navigation pictures with the help2_1 to help2_6 strings. onCreateDialog fixes window size and
 * cancel behavior. onCreateView builds the CustomData list and binds it to the ListView through a
 * CustomAdapter, and onCancel reports back to MainActivity with the value 2. Only the fourth and
 * fifth pictures are enlarged; the rest keep their decoded size.
 */
package com.brireno.withmom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class HelpNabiDialog extends DialogFragment{
    @SuppressWarnings("unused")
    private final static String TAG = HelpNabiDialog.class.getSimpleName();
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        // Content comes from onCreateView; this method only sizes the window and sets how it can
        // be canceled.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        
        // 取得 LayoutParams 物件並設定寬高
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Width and height are 80% of the display pixels, truncated; a 720 x 1280 screen yields
        // 576 x 1024.
        int dialogWidth = (int) (metrics.widthPixels*0.8);
        int dialogHeight = (int) (metrics.heightPixels*0.8);
        lp.width = dialogWidth;
        lp.height = dialogHeight;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // Applied to the fragment so DialogFragment does not overwrite the dialog's cancelable
        // flag with a different value.
        setCancelable(true);
        return dialog;
    }
    //建立需要使用的列表資料內容
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the help_dialog layout from HelpDialog, so the entries show only if it holds a
        // view with the myListView id.
        View content = inflater.inflate(R.layout.help_dialog, null);
        
        Bitmap image1 = BitmapFactory.decodeResource(getResources(), R.drawable.navi_babynow);
        Bitmap image2 = BitmapFactory.decodeResource(getResources(), R.drawable.navi_milk);
        Bitmap image3 = BitmapFactory.decodeResource(getResources(), R.drawable.navi_goal);
        Bitmap image4 = BitmapFactory.decodeResource(getResources(), R.drawable.navi_shark);
        Bitmap image5 = BitmapFactory.decodeResource(getResources(), R.drawable.navi_mermaid);
        Bitmap image6 = BitmapFactory.decodeResource(getResources(), R.drawable.help_popup);

        Matrix matrix = new Matrix();
        // A 1.5x scale on both axes: a 160 x 100 picture becomes 240 x 150 after createBitmap.
        matrix.postScale(1.5f, 1.5f);
        
        //准备数据
        List<CustomData> objects = new ArrayList<CustomData>();
        
        CustomData item1 = new CustomData();
        item1.setImagaData(image1);
        String TX = content.getResources().getString(R.string.help2_1);
        item1.setTextData(TX);
      
        CustomData item2 = new CustomData();
        item2.setImagaData(image2);
        TX = content.getResources().getString(R.string.help2_2);
        item2.setTextData(TX);
        
        CustomData item3 = new CustomData();
        item3.setImagaData(image3);
        TX = content.getResources().getString(R.string.help2_3);
        item3.setTextData(TX);
        
        CustomData item4 = new CustomData();
        // Only entries four and five are scaled; entries one to three and six are added at their
        // decoded size.
        Bitmap IM = Bitmap.createBitmap(image4, 0, 0, image4.getWidth(), image4.getHeight(), matrix, true);
        item4.setImagaData(IM);
        TX = content.getResources().getString(R.string.help2_4);
        item4.setTextData(TX);
        
        CustomData item5 = new CustomData();
        IM = Bitmap.createBitmap(image5, 0, 0, image5.getWidth(), image5.getHeight(), matrix, true);
        item5.setImagaData(IM);
        TX = content.getResources().getString(R.string.help2_5);
        item5.setTextData(TX);
        
        CustomData item6 = new CustomData();
        item6.setImagaData(image6);
        TX = content.getResources().getString(R.string.help2_6);
        item6.setTextData(TX);
      
        // List order here is the on-screen order of the six entries.
        objects.add(item1);
        objects.add(item2);
        objects.add(item3);
        objects.add(item4);
        objects.add(item5);
        objects.add(item6);
        
        //建立适配器
        
        CustomAdapter customAdapater = new CustomAdapter(content.getContext(),0,objects);
        //绑定适配器
        ListView listView = content.findViewById(R.id.myListView); 
        // Without a view of that id, the layout is returned with no list bound rather than
        // failing.
        if (listView != null) {
            listView.setAdapter(customAdapater);     
        }
        
        return content;
        
    }
    
    /**
     * Fires when the user cancels with the back key or an outside touch, not on dismiss().
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Assumes the hosting activity is MainActivity; 2 separates this dialog from HelpDialog,
        // which passes 1.
        super.onCancel(dialog);
        ((MainActivity) getActivity()).resetHelpButton(2);
    }
    
}

/*
 * Shows a cancelable help popup sized to 80% of the screen, holding a scrolling list of ten
 * picture-and-text entries built from drawable and string resources. onCreateDialog sets up the
 * window. onCreateView then decodes each picture, enlarges all but the first two by 1.5x, pairs
 * each with its help string in a CustomData, and hands the list to a CustomAdapter bound to the
 * layout's ListView. When the user cancels the popup, onCancel calls back into the host cast to
 * MainActivity with the value 1, so the fragment must be shown from that activity.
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

public class HelpDialog extends DialogFragment{
    @SuppressWarnings("unused")
    private final static String TAG = HelpDialog.class.getSimpleName();
    
    /**
     * Builds a bare themed Dialog; DialogFragment installs the view from onCreateView as its
     * content afterwards, so this method only sets window size and cancel behavior.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		
    		Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);

        // 取得 LayoutParams 物件並設定寬高
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Each side is 80% of the display in pixels, truncated by the int cast; on a 1080 x 1920
        // screen this gives 864 x 1536.
        int dialogWidth = (int) (metrics.widthPixels*0.8);
        int dialogHeight = (int) (metrics.heightPixels*0.8);
        lp.width = dialogWidth;
        lp.height = dialogHeight;
        // The edited attributes only take effect once they are written back to the window.
        dialog.getWindow().setAttributes(lp);
        // Touching outside the window cancels the dialog, which goes through onCancel below just
        // as the back key does.
        dialog.setCanceledOnTouchOutside(true);
        // Set on the fragment because DialogFragment copies its own cancelable flag onto the
        // dialog, which would override a value set on the dialog directly.
        setCancelable(true);
        return dialog;
    }
    //建立需要使用的列表資料內容
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; DialogFragment later makes this view the dialog's content
        // inside the fixed window size set in onCreateDialog.
        View content = inflater.inflate(R.layout.help_dialog, null);
        
        // The ten pictures are decoded here and paired below, in the same order, with help1
        // through help10.
        Bitmap image1 = BitmapFactory.decodeResource(getResources(), R.drawable.help_start);
        Bitmap image2 = BitmapFactory.decodeResource(getResources(), R.drawable.help_compas);
        Bitmap image3 = BitmapFactory.decodeResource(getResources(), R.drawable.anime_help1);
        Bitmap image4 = BitmapFactory.decodeResource(getResources(), R.drawable.anime_help2);
        Bitmap image5 = BitmapFactory.decodeResource(getResources(), R.drawable.help_bigmonster);
        Bitmap image6 = BitmapFactory.decodeResource(getResources(), R.drawable.help_kidsmonster);
        Bitmap image7 = BitmapFactory.decodeResource(getResources(), R.drawable.help_bird);
        Bitmap image8 = BitmapFactory.decodeResource(getResources(), R.drawable.help_shark);
        Bitmap image9 = BitmapFactory.decodeResource(getResources(), R.drawable.help_mermaid);
        Bitmap image10 = BitmapFactory.decodeResource(getResources(), R.drawable.help_goast);
        
        Matrix matrix = new Matrix();
        // Scales both axes by 1.5, so a 200 x 120 picture becomes 300 x 180 once passed through
        // createBitmap below.
        matrix.postScale(1.5f, 1.5f);
        
        //准备数据
        List<CustomData> objects = new ArrayList<CustomData>();
        
        // The first two entries keep their decoded size; only entries three to ten go through the
        // scaling matrix.
        CustomData item1 = new CustomData();
        item1.setImagaData(image1);
        String TX = content.getResources().getString(R.string.help1);
        item1.setTextData(TX);
      
        CustomData item2 = new CustomData();
        item2.setImagaData(image2);
        TX = content.getResources().getString(R.string.help2);
        item2.setTextData(TX);
        
        CustomData item3 = new CustomData();
        // Copies the whole source bitmap through the matrix; the final true turns on filtering so
        // the enlarged image is smoothed rather than blocky.
        Bitmap IM = Bitmap.createBitmap(image3, 0, 0, image3.getWidth(), image3.getHeight(), matrix, true);
        item3.setImagaData(IM);
        TX = content.getResources().getString(R.string.help3);
        item3.setTextData(TX);
        
        CustomData item4 = new CustomData();
        IM = Bitmap.createBitmap(image4, 0, 0, image4.getWidth(), image4.getHeight(), matrix, true);
        item4.setImagaData(IM);
        TX = content.getResources().getString(R.string.help4);
        item4.setTextData(TX);
        
        CustomData item5 = new CustomData();
        IM = Bitmap.createBitmap(image5, 0, 0, image5.getWidth(), image5.getHeight(), matrix, true);
        item5.setImagaData(IM);
        TX = content.getResources().getString(R.string.help5);
        item5.setTextData(TX);
        
        CustomData item6 = new CustomData();
        IM = Bitmap.createBitmap(image6, 0, 0, image6.getWidth(), image6.getHeight(), matrix, true);
        item6.setImagaData(IM);
        TX = content.getResources().getString(R.string.help6);
        item6.setTextData(TX);
        
        CustomData item7 = new CustomData();
        IM = Bitmap.createBitmap(image7, 0, 0, image7.getWidth(), image7.getHeight(), matrix, true);
        item7.setImagaData(IM);
        TX = content.getResources().getString(R.string.help7);
        item7.setTextData(TX);
        
        CustomData item8 = new CustomData();
        IM = Bitmap.createBitmap(image8, 0, 0, image8.getWidth(), image8.getHeight(), matrix, true);
        item8.setImagaData(IM);
        TX = content.getResources().getString(R.string.help8);
        item8.setTextData(TX);
        
        CustomData item9 = new CustomData();
        IM = Bitmap.createBitmap(image9, 0, 0, image9.getWidth(), image9.getHeight(), matrix, true);
        item9.setImagaData(IM);
        TX = content.getResources().getString(R.string.help9);
        item9.setTextData(TX);
        
        CustomData item10 = new CustomData();
        IM = Bitmap.createBitmap(image10, 0, 0, image10.getWidth(), image10.getHeight(), matrix, true);
        item10.setImagaData(IM);
        TX = content.getResources().getString(R.string.help10);
        item10.setTextData(TX);

        
        // Insertion order is display order, so the entries appear as item1 to item10 from top to
        // bottom.
        objects.add(item1);
        objects.add(item2);
        objects.add(item3);
        objects.add(item4);
        objects.add(item5);
        objects.add(item6);
        objects.add(item7);
        objects.add(item8);
        objects.add(item9);
        objects.add(item10);
        
        //建立适配器
        
        CustomAdapter customAdapater = new CustomAdapter(content.getContext(),0,objects);
        //绑定适配器
        ListView listView = content.findViewById(R.id.myListView); 
        // If the inflated layout has no view with this id, the list is left unbound and the dialog
        // shows without entries instead of crashing.
        if (listView != null) {
            listView.setAdapter(customAdapater);   	
        }
        
        return content;
        
    }
    
    /**
     * Runs when the user cancels with the back key or an outside touch, but not on a programmatic
     * dismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // The argument 1 distinguishes this dialog from HelpNabiDialog, which passes 2 to the same
        // method.
        super.onCancel(dialog);
        ((MainActivity) getActivity()).resetHelpButton(1);
    }
    
}

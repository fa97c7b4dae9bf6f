package com.quavoro.operation.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** What a user does on screen: tap a list row, find a popup's view, turn the time picker's wheels. */
public final class Screens {
    private Screens() {
    }

    /** Lays the list out, as a frame would, and taps the row. */
    public static void tapRow(RecyclerView list, int position) {
        // A row has a view holder only once laid out; without this the lookup gives null.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Again after the click, so adapter changes it made are bound before the caller looks.
        layout(list);
    }

    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A 1080x1920 frame: rows below that height get no holder and cannot be tapped.
        list.layout(0, 0, 1080, 1920);
    }

    /** The view with that id in a dialog on screen, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inDialog(int id) {
        // The first showing dialog that holds the id wins; the cast is unchecked, so a wrong type
        // throws at the caller.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return (T) dialog.findViewById(id);
            }
        }
        return null;
    }

    /** Puts a picture into the album the photo picker hands out. */
    public static void putPicture(Context context, String name) throws IOException {
        // The app's own external pictures folder; a file of the same name is overwritten.
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 40x30 solid blue PNG, a small real image file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The text view under root that shows exactly this text, or null. */
    public static TextView withText(View root, String text) {
        // Whole text must match exactly; searched depth first, and text must not be null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<NumberPicker> wheels(View root) {
        List<NumberPicker> wheels = new ArrayList<>();
        // A found wheel's own children are not searched; order follows the layout.
        if (root instanceof NumberPicker) {
            wheels.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                wheels.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return wheels;
    }

    /** NumberPicker tells its listener only of a user's change, which this private method makes. */
    public static void turn(NumberPicker wheel, int value) {
        try {
            Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            setValue.setAccessible(true);
            // true asks for the listener call; a missing method fails the test rather than letting
            // it pass.
            setValue.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Captures handwriting on screen and turns it into recognizer input. Each touch gesture is drawn
 * into one shared Path and is also recorded as timestamped points, which become a stroke in the
 * static strokes collection when the finger lifts. The constructor picks a stroke width from the
 * length of StudyActivity.recognizedSyllable and builds a model for LanguageConfig.localeCode. It
 * then asks whether that model is already downloaded, hands the answer to ModelDownloadCallback,
 * and creates the static recognizer. strokes, strokeBuilder and recognizer are static, so every
 * instance reads and replaces the same values.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerImpl;
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;

import i5.e_2;
import i5.h_2;
import i5.k_2;

import j5.j_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.messaging.LanguageConfig;

import app.translation.ScreenHelper;
import app.translation.StudyActivity;

public class DigitalInkView extends View {
    public Canvas canvas;

    public Path path = new Path();  // Drawn ink, rendered in onDraw
    public ArrayList<Path> strokePaths = new ArrayList<>();
    public Paint paint = new Paint();

    public d5.d_2 modelRegistry;
    public static e_2.a_2 strokes;
    public static e_2.c.a_2 strokeBuilder;

    public DigitalInkView(Context c) {
        super(c);

        d5.d_2 registry;
        synchronized (d5.d_2.class) {
            registry = e5.f_2.c().a(d5.d_2.class);
        }
        modelRegistry = registry;
        clear();
        paint.setAntiAlias(true);
        paint.setColor(ScreenHelper.colorWhiteBg);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Longer target text gets a thinner pen. Under 2 characters gives 90, 2 to 8 characters
        // gives 90 minus 9 per character (5 gives 45, 8 gives 18), and 9 or more gives 12.
        if (StudyActivity.recognizedSyllable.length() < 2) {
            paint.setStrokeWidth(90f);
        } else if (StudyActivity.recognizedSyllable.length() < 9) {
            paint.setStrokeWidth(90 - (9 * StudyActivity.recognizedSyllable.length()));
        } else {
            paint.setStrokeWidth(12f);
        }

        i5.b_2 defaultModelIdentifier = null;

        try {
            defaultModelIdentifier = i5.b_2.a(LanguageConfig.localeCode);
        } catch (a5.a_2 t) {
            // unsupported language: identifier stays null
        }

        // An unsupported locale leaves the identifier null, so construction stops here with an
        // exception instead of continuing without a model.
        if (defaultModelIdentifier == null) {
            throw new IllegalArgumentException("No model identifier set for model");
        }
        i5.a_2 model = new i5.a_2(defaultModelIdentifier);

        // Check whether the model is already downloaded
        z4.b_2 managerProvider = (z4.b_2) modelRegistry.a.get(i5.a_2.class);
        Objects.requireNonNull(managerProvider, "null reference");
        Task<Boolean> downloadedTask = ((f5.i_2) managerProvider.get()).b(model);
        downloadedTask.addOnSuccessListener(new ModelDownloadCallback(this, model));
        // If the download check itself fails, the loading indicator is hidden so the screen does
        // not keep showing it.
        downloadedTask.addOnFailureListener(exception -> {
            ScreenHelper.showLoading(false, null);
        });

        // Create a recognizer for the model.
        // A recognizer can be used multiple times.
        h_2 options = new h_2(model, 10, null);
        j_2 recognizerComponents = e5.f_2.c().a(j_2.class);
        DigitalInkRecognizerJni jni = (DigitalInkRecognizerJni) recognizerComponents.a.b(model);
        e5.d_2 executorSelector = recognizerComponents.b;
        Executor executor = (Executor) executorSelector.a.get();
        // The recognizer is stored statically, replacing whatever an earlier instance created.
        recognizer = new DigitalInkRecognizerImpl(jni, options, executor);
    }

    public static i5.c recognizer;

    static {
        strokes = new e_2.a_2();
        Objects.requireNonNull(strokes.a.A(), "Null strokes");
        recognizer = null;
    }

    /**
     * Acts only once onDraw has stored a canvas, so the call in the constructor leaves the initial
     * state untouched. After that it wipes the drawn path, resets the background and starts a
     * fresh strokes collection.
     */
    public void clear() {
        if (canvas != null) {
            path.reset();
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(ScreenHelper.getCornerRadius());
            shape.setColor(ScreenHelper.colorTransparent);
            this.setBackground(shape);
            strokes = new e_2.a_2();
            strokeBuilder = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        long t = event.getEventTime();

        // A gesture must begin with ACTION_DOWN, because MOVE and UP add points to the
        // strokeBuilder that DOWN creates. UP then closes the stroke into strokes and clears the
        // builder.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                // Start new stroke
                strokeBuilder = new e_2.c.a_2();
                strokeBuilder.a.w(e_2.b_2.a(x, y, t));
                break;

            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                strokePaths.add(path);
                // Add point to stroke
                strokeBuilder.a.w(e_2.b_2.a(x, y, t));
                break;

            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // Add point to stroke
                strokeBuilder.a.w(e_2.b_2.a(x, y, t));
                // Add stroke to strokes
                strokes.a.w(new k_2(strokeBuilder.a.A()));
                // Clear current stroke
                strokeBuilder = null;
                break;


            default:
                break;
        }
        // Redrawing on every event keeps the visible path in step with the recorded points.
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The canvas is kept here because clear checks it before resetting anything.
        this.canvas = canvas;
        canvas.drawPath(path, paint);

    }
}

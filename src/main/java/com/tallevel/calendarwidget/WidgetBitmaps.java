/*
 * Builds the bitmaps that make up a calendar widget from a Theme. These are a rounded background
 * cut into nine pieces, arrows, a month title, weekday labels, day numbers, an event mark, a today
 * mark and a tinted settings icon. buildWidgetImages fills one WidgetBitmaps; renderWidgetBitmap
 * then feeds it to a layout filler to get one whole-widget image, and saveImages writes each piece
 * as a PNG named with the widget id prefix. Callers read pieces through the getters and
 * getDayImage, then call recycle, after which every field is null. The static sampleScale is
 * measured once and shared by every later shrinking save.
 */
package com.tallevel.calendarwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.widget.ImageView;

import com.tallevel.calendarwidget.model.FontInfo;
import com.tallevel.calendarwidget.model.Theme;
import com.tallevel.calendarwidget.preferences.CalendarWidgetPreferences;
import com.tallevel.calendarwidget.util.DateUtils;
import com.tallevel.calendarwidget.util.DialogUtils;
import com.tallevel.calendarwidget.util.Logger;
import com.tallevel.calendarwidget.util.PaintBuilder;
import com.tallevel.calendarwidget.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class WidgetBitmaps {

    /**
     * Nine background slices in row order: 0, 2, 6 and 8 are corners; 1 and 7 are one-pixel-wide
     * top and bottom strips; 3 and 5 are one-pixel-high side strips; 4 is the single centre pixel.
     */
    protected Bitmap[] backgroundPieces;
    protected Bitmap arrowLeft;
    protected Bitmap arrowRight;
    protected Bitmap monthName;
    protected Bitmap today;
    protected Bitmap settings;
    protected Bitmap[] weekdays;
    /**
     * Day-number bitmaps for days 1 to 31, stored at index day - 1; every month uses the same 31.
     */
    protected Bitmap[] days;
    protected Bitmap event;
    /**
     * Side in pixels of the square canvas the background is drawn on before it is sliced.
     */
    protected int canvasSize;
    /**
     * Composed day-plus-event bitmaps made by getDayImage, kept here so recycle can free them.
     */
    protected ArrayList<Bitmap> extraBitmaps = new ArrayList<Bitmap>();

    /*
     * fitTextSize: finds text size relative to font scale that will make every text fit into maxW and returns the new text size
     */
    private static float fitTextSize(Context context, FontInfo fi, final String[] texts, float maxW, float textSize)
    {
        // Paint
        Paint p = new Paint();
        // Uses the same typeface as createTextBitmap, so measured widths match the drawn text.
        p.setTypeface(FontRegistry.loadTypeface(context, "fonts/" + fi.getPath()));

        // shrink until each text fits, keeping the smallest size
        for(String strText : texts) {
            // Each text starts from the size already shrunk for the texts before it, not from the
            // size passed in.
            float txtSz = textSize;

            do {
                p.setTextSize(DialogUtils.dpToPx(txtSz, context));

                // Scales the width by the font's own size factor, as createTextBitmap does, then
                // compares it in dp. For example, with maxW 44 and a start of 17, a label of 50dp
                // at 17 and 43dp at 15 ends at 15.
                if (DialogUtils.pxToDp(fi.getSize() * p.measureText(strText), context) > maxW) {
                    txtSz--;
                } else {
                    break;
                }
            } while (txtSz > 0);

            // Keeps the smallest size so all labels share one size. If a text never fits, the loop
            // stops at 0 and 0 is returned.
            textSize = Math.min(textSize, txtSz);
        }

        return textSize;
    }

    /**
     * Cached result of getSampleScale for the whole process; null until a sample could be
     * measured.
     */
    private static Float sampleScale = null;

    public static Bitmap.Config bitmapConfig(Context context)
    {
        // Screens with density of at least 1.34 get 8 bits per channel; lower densities use
        // ARGB_4444, which halves memory per pixel.
        return isHighDensity(context) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_4444;
    }

    private static float insetRadius(Context context, float radius, float inset)
    {
        // A zero radius stays zero whatever the inset, so square themes keep square corners.
        if (radius == 0) return 0;

        if (radius == DialogUtils.dpToPx(6.0f, context)) {
            radius *= 0.5f;
        }

        if (radius == DialogUtils.dpToPx(6.0f, context)) {
            radius *= 0.75f;
        }

        // Shrinks the corner by the rectangle's inset so nested rounded rects look concentric. For
        // example, radius 24px with inset 12px gives 12px.
        radius -= inset;

        float minRadius = DialogUtils.dpToPx(1.8f, context);
        // Clamps to 1.8dp, so a large inset never yields a zero or negative radius.
        if (radius > minRadius) {
            return radius;
        } else {
            return minRadius;
        }
    }

    public static Bitmap createWidgetBitmap(Context context, int appWidgetId)
    {
        // Always renders the big size from the widget's saved theme and first weekday, with no way
        // to stop early.
        return renderWidgetBitmap(context, new Theme().loadFromPreferences(context, appWidgetId), WidgetSize.BIG, CalendarWidgetPreferences.getFirstWeekDay(context, appWidgetId), null);
    }

    public static Bitmap renderWidgetBitmap(Context context, Theme theme, WidgetSize size, int firstWeekDay, StopCondition stopCondition)
    {
        // Flags
        boolean border = theme.isBgBorder();

        // Current date
        Calendar calendar = DateUtils.getCalendarAtTime(0, 0);
        // Today's date is read before the calendar is moved to day 1, so the filler still gets the
        // real current month and day.
        int todayYear = calendar.get(Calendar.YEAR);
        int todayMonth = calendar.get(Calendar.MONTH);
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // Built for the current month only; the month title always shows the present month.
        WidgetBitmaps images = buildWidgetImages(context, theme, todayMonth, todayYear);

        // Bitmap
        Bitmap result;

        // Check for stop
        if (stopCondition != null && stopCondition.isStopped()) {
            // Checked after the costly image build and before the layout render, so a cancelled
            // request frees the images and skips rendering.
            images.recycle();
            return null;
        }

        // Render
        int width = (int)DialogUtils.dpToPx(300, context);
        // A fixed 300 by 250 dp canvas; the layout with two layers is used only when the theme has
        // a border.
        int height = (int)DialogUtils.dpToPx(250, context);
        result = DialogUtils.createViewBitmap(context, (border ? LayoutResources.calendar_widget_2_layers : LayoutResources.calendar_widget_1_layer), width, height, new CalendarViewFiller(context, images, firstWeekDay, stopCondition, calendar, todayMonth, todayDay));
        // The filler has finished with the pieces once the view bitmap exists, so they are freed
        // here on every path.
        images.recycle();

        // A failed render or a stop during rendering both return null after freeing any partial
        // bitmap.
        if (result == null || (stopCondition != null && stopCondition.isStopped())) {
            DialogUtils.recycleBitmap(result);
            result = null;
        } else if (size == WidgetSize.SMALL) {
            // The small size is 60% of the big one, e.g. 600x500 px becomes 360x300 px. It is
            // built as a new filtered bitmap, and the larger one is then freed.
            Bitmap small = Bitmap.createScaledBitmap(result, (int)(result.getWidth() * 0.6f), (int)(result.getHeight() * 0.6f), true);
            DialogUtils.recycleBitmap(result);
            result = small;

        }

        return result;
    }

    /**
     * Draws one line of text centred in a width by height dp box; the caller owns the returned
     * bitmap.
     */
    private static Bitmap createTextBitmap(Context context, FontInfo fi, String text, float width, float height, float textSize, int color)
    {
        // Bitmap
        Bitmap result = Bitmap.createBitmap(
                (int)DialogUtils.dpToPx(width, context),
                (int)DialogUtils.dpToPx(height, context),
                WidgetBitmaps.bitmapConfig(context)
        );

        // Canvas
        Canvas canvas = new Canvas(result);

        // Debug flag paints the box red to show text bounds.
        if (AppFlags.DEBUG_COLORS) {
            canvas.drawColor(Color.RED);
        }

        // Paint
        Paint paint = new PaintBuilder()
                .setColor(color)
                .setTextAlign(Paint.Align.CENTER)
                .setTextSize(fi.getSize() * DialogUtils.dpToPx(textSize, context))
                .getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setSubpixelText(true);
        paint.setTypeface(FontRegistry.loadTypeface(context, "fonts/" + fi.getPath()));

        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to centre the glyphs vertically. For example, height 64, ascent -30 and descent 8 give
        // baseline 32 + 11 = 43.
        canvas.drawText(
                StringUtils.normalize(text),
                result.getWidth() / 2,
                (result.getHeight() / 2.0f) - ((paint.descent() + paint.ascent()) / 2.0f),
                paint
        );

        return result;
    }

    /**
     * Same title as buildWidgetImages makes, but reads font and colour straight from the widget's
     * preferences instead of a Theme.
     */
    public static Bitmap generateMonthTextBitmap(Context context, Calendar calendar, int appWidgetId)
    {
        FontInfo fi = FontRegistry.findFont(CalendarWidgetPreferences.getFont(context, appWidgetId));
        int color = CalendarWidgetPreferences.getMonthNameColor(context, appWidgetId);

        String text = formatMonthYear(calendar);

        float textSize = fitTextSize(context, fi, new String[]{text}, 150f, 20);

        Bitmap result = createTextBitmap(context, fi, text, 150f, 32f, textSize, color);

        if (AppFlags.debugMode) Logger.log("generateMonthTextBitmap size: " + DialogUtils.getBitmapSize(result) / 1024 + " KB");

        return result;
    }

    /**
     * Loads the theme from the widget's preferences, then builds every piece for the given month
     * and year.
     */
    public static WidgetBitmaps loadWidgetImages(Context context, int appWidgetId, int month, int year)
    {
        return buildWidgetImages(context, new Theme().loadFromPreferences(context, appWidgetId), month, year);
    }

    /**
     * Month is a zero-based Calendar month. Every bitmap made here belongs to the returned object
     * until its recycle is called.
     */
    public static WidgetBitmaps buildWidgetImages(Context context, Theme theme, int month, int year)
    {
        // Flags
        boolean bgBorder = theme.isBgBorder();
        boolean bgGloss = theme.isBgGloss();
        boolean bgShadow = theme.isBgShadow();

        // Colors
        int bgColor = theme.getBgColor();
        int borderColor = theme.getBgBorderColor();
        int todayMarkColor = theme.getCurrentDayMarkColor();
        int eventMarkColor = theme.getEventsMarkColor();
        int buttonsColor = theme.getButtonsColor();
        int monthNameColor = theme.getMonthNameColor();
        int weekdaysColor = theme.getWeekDaysColor();
        int monthDaysColor = theme.getMonthDaysColor();

        // Radius
        float radius = DialogUtils.dpToPx(theme.getBgBorderRadius(), context) * 6.0f;

        //Font
        FontInfo fi = FontRegistry.findFont(theme.getFont());

        //Result
        WidgetBitmaps result = new WidgetBitmaps();

        //Creates today background bitmap
        float dim = DialogUtils.dpToPx(36, context);
        // The 36dp today mark gets 4dp corners whenever the theme is rounded at all, independent
        // of the theme radius value.
        result.today = Bitmap.createBitmap((int)dim, (int)dim, WidgetBitmaps.bitmapConfig(context));
        Canvas canvas = new Canvas(result.today);
        canvas.drawRoundRect(
                new RectF(0, 0, dim, dim),
                radius > 0 ? DialogUtils.dpToPx(4, context) : 0, radius > 0 ? DialogUtils.dpToPx(4, context) : 0,
                new PaintBuilder().setColor(todayMarkColor).getPaint()
        );

        //Creates background canvas bitmap
        int pieceSize = (int)DialogUtils.dpToPx(36, context);
        // The tripled piece size is passed through dpToPx again, so the canvas is larger than
        // three pieces on dense screens. Slicing below uses canvasSize - pieceSize, so the corners
        // still come from the true edges.
        result.canvasSize = (int)DialogUtils.dpToPx(pieceSize * 3, context);

        //Layers
        RectF rBorder = new RectF(DialogUtils.dpToPx(0, context), DialogUtils.dpToPx(0, context), result.canvasSize - DialogUtils.dpToPx(0, context), result.canvasSize - DialogUtils.dpToPx(0, context));
        // With a border, the fill rectangle is inset 6dp on every side, leaving a 6dp ring of
        // border colour.
        RectF rBg = new RectF(bgBorder ? DialogUtils.dpToPx(6, context) : rBorder.left, bgBorder ? DialogUtils.dpToPx(6, context) : rBorder.top, bgBorder ? result.canvasSize - DialogUtils.dpToPx(6, context) : rBorder.right, bgBorder ? result.canvasSize - DialogUtils.dpToPx(6, context) : rBorder.bottom);

        //Creates border bitmap
        Bitmap bgBitmap = Bitmap.createBitmap(result.canvasSize, result.canvasSize, Bitmap.Config.ARGB_8888);
        // Always drawn at full 8-bit depth so shadows and the gloss gradient keep smooth alpha
        // before slicing.
        canvas = new Canvas(bgBitmap);

        float r;

        //Renders transparency
        Paint clearPaint = new PaintBuilder().getPaint();
        // CLEAR mode erases pixels to fully transparent. It is used to punch out shapes so later
        // translucent fills are not blended over earlier layers.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        //Border shadow
        if (bgShadow) {
            r = insetRadius(context, radius, rBorder.left);

            // The fill is transparent, so only the blurred shadow outside the rectangle is
            // visible.
            canvas.drawRoundRect(
                    rBorder, r, r,
                    new PaintBuilder().setColor(Color.TRANSPARENT).setShadow(DialogUtils.dpToPx(1, context), 0, DialogUtils.dpToPx(2.2f, context), 0x20000000).getPaint()
            );

            //Clears shadow
            r = insetRadius(context, radius, rBorder.left);
            // Erases the rectangle's inside, leaving just the outer shadow halo for the layers
            // drawn next.
            canvas.drawRoundRect(
                    rBorder, r, r,
                    clearPaint
            );
        }

        //Renders border outer layer
        if (bgBorder) {
            // The border colour fills the whole outer rect; the inner part is cleared below.
            r = insetRadius(context, radius, rBorder.left);
            canvas.drawRoundRect(
                    rBorder, r, r,
                    new PaintBuilder().setColor(borderColor).getPaint()
            );

            if (bgShadow) {
                //Inset shadow
                r = insetRadius(context, radius, rBg.left);
                // The inner shadow is drawn from the fill rectangle, so it falls on the
                // surrounding border ring.
                canvas.drawRoundRect(
                        rBg, r, r,
                        new PaintBuilder().setColor(Color.TRANSPARENT).setShadow(DialogUtils.dpToPx(0.5f, context), 0, DialogUtils.dpToPx(2.1f, context), 0x16000000).getPaint()
                );
            }

            //Clears shadow
            r = insetRadius(context, radius, rBg.left);
            // Clears the fill area so a translucent background colour shows what is behind the
            // widget, not the border colour.
            canvas.drawRoundRect(
                    rBg, r, r,
                    clearPaint
            );
        }

        //Renders actual color
        r = insetRadius(context, radius, rBg.left);
        // Background colour fills the inner rect, which equals the outer rect when there is no
        // border.
        canvas.drawRoundRect(
                rBg, r, r,
                new PaintBuilder().setColor(bgColor).getPaint()
        );

        //Mini gradient effect
        if (bgGloss) {
            // Gloss is inset 2dp at top and sides but runs to the bottom edge.
            float margin = DialogUtils.dpToPx(2, context);

            // White fading to transparent from just under the top edge to pieceSize. CLAMP keeps
            // everything below pieceSize transparent, so gloss lands on the top row and the strips
            // at that row.
            Paint yp = new PaintBuilder()
                    .setShader(new LinearGradient(0, rBg.top + margin, 0, pieceSize, new int[]{0xF0FFFFFF, 0xF0FFFFFF, 0x80FFFFFF, 0x60FFFFFF, 0x40FFFFFF, 0x20FFFFFF, 0x10FFFFFF, 0x00FFFFFF}, new float[]{0f, 0.02f, 0.06f, 0.2f, 0.4f, 0.6f, 0.8f, 1f}, Shader.TileMode.CLAMP))
                    .getPaint();
            r = insetRadius(context, radius, rBg.left + margin);
            // Drawn over the background colour with the normal blend, brightening its top.
            canvas.drawRoundRect(new RectF(rBg.left + margin, rBg.top + margin, rBg.right - margin, rBg.bottom), r, r, yp);
        }

        //Extracts 9 pieces
        result.backgroundPieces = new Bitmap[]{
                Bitmap.createBitmap(bgBitmap, 0, 0, pieceSize, pieceSize),
                Bitmap.createBitmap(bgBitmap, pieceSize, 0, 1, pieceSize),
                Bitmap.createBitmap(bgBitmap, result.canvasSize - pieceSize, 0, pieceSize, pieceSize),

                Bitmap.createBitmap(bgBitmap, 0, pieceSize, pieceSize, 1),
                Bitmap.createBitmap(bgBitmap, pieceSize, pieceSize, 1, 1),
                Bitmap.createBitmap(bgBitmap, result.canvasSize - pieceSize, pieceSize, pieceSize, 1),

                Bitmap.createBitmap(bgBitmap, 0, result.canvasSize - pieceSize, pieceSize, pieceSize),
                Bitmap.createBitmap(bgBitmap, pieceSize, result.canvasSize - pieceSize, 1, pieceSize),
                Bitmap.createBitmap(bgBitmap, result.canvasSize - pieceSize, result.canvasSize - pieceSize, pieceSize, pieceSize),
        };

        //Recycles original background bitmap
        DialogUtils.recycleBitmap(bgBitmap);

        //Buttons
        Paint paint = new PaintBuilder()
                .setColor(buttonsColor)
                .getPaint();

        //Creates arrows bitmaps
        dim = DialogUtils.dpToPx(18f, context);
        // The left arrow points left from the middle of the left edge to a base at three quarters
        // of the width; the right arrow mirrors it.
        result.arrowLeft = Bitmap.createBitmap((int)dim, (int)dim, bitmapConfig(context));
        canvas = new Canvas(result.arrowLeft);
        if (AppFlags.DEBUG_COLORS) {
            canvas.drawColor(Color.RED);
        }
        Path p = new Path();
        p.moveTo(0, dim * 0.5f);
        p.lineTo(dim * 0.75f, 0);
        p.lineTo(dim * 0.75f, dim);
        p.close();
        canvas.drawPath(p, paint);

        result.arrowRight = Bitmap.createBitmap((int)dim, (int)dim, bitmapConfig(context));
        canvas = new Canvas(result.arrowRight);
        if (AppFlags.DEBUG_COLORS) {
            canvas.drawColor(Color.RED);
        }
        p = new Path();
        p.moveTo(dim, dim * 0.5f);
        p.lineTo(dim * 0.25f, 0);
        p.lineTo(dim * 0.25f, dim);
        p.close();
        canvas.drawPath(p, paint);

        //Month text
        Calendar calendar = DateUtils.getCalendarAtTime(0, 0);
        // Day is set to 1 before month and year so moving the month from a late day cannot roll
        // over into the following month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);

        String text = formatMonthYear(calendar);

        // The title is fitted to 150dp starting from 20, the same as in generateMonthTextBitmap.
        float textSize = fitTextSize(context, fi, new String[]{text}, 150f, 20);

        result.monthName = createTextBitmap(context, fi, text, 150f, 32f, textSize, monthNameColor);

        //Week days
        result.weekdays = new Bitmap[7];
        // Short weekday names are indexed by the Calendar day constants, Sunday = 1 to Saturday =
        // 7. Hence x + 1 below, and weekdays[0] is always Sunday.
        String[] sWeekDays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        // One shared size makes the longest weekday name fit 44dp.
        textSize = fitTextSize(context, fi, sWeekDays, 44f, 17);
        for (int x = 0; x < 7; x++) {
            text = sWeekDays[x + 1];
            result.weekdays[x] = createTextBitmap(context, fi, text, 44f, 32f, textSize, weekdaysColor);
        }

        //Days
        result.days = new Bitmap[31];
        for (int x = 0; x < 31; x++) {
            text = String.valueOf(x + 1);

            // Day numbers use a fixed size of 18 with no fitting.
            result.days[x] = createTextBitmap(context, fi, text, 28f, 24f, 18, monthDaysColor);
        }

        //Event
        result.event = Bitmap.createBitmap(
                (int)DialogUtils.dpToPx(28, context),
                (int)DialogUtils.dpToPx(24, context),
                WidgetBitmaps.bitmapConfig(context)
        );
        // Gives a bar 18dp wide centred horizontally and 1.5dp high on the bottom edge. With a
        // width of 28dp, its edges sit at 23dp and 5dp.
        float left = (result.event.getWidth() + DialogUtils.dpToPx(18, context)) * 0.5f;
        float top =  result.event.getHeight() - DialogUtils.dpToPx(1.5f, context);
        float right = result.event.getWidth() - left;
        float bottom = result.event.getHeight();
        canvas = new Canvas(result.event);
        canvas.drawRect(left, top, right, bottom, new PaintBuilder().setColor(eventMarkColor).getPaint());

        //Settings
        paint = new PaintBuilder()
                .setAlphaFromColor(buttonsColor)
                .setColorFilter(new LightingColorFilter(buttonsColor, 0x00000001))
                .getPaint();
        // Alpha comes from the button colour, and the lighting filter multiplies each channel of
        // the cog icon by that colour to tint it.
        result.settings = Bitmap.createBitmap(
                (int)DialogUtils.dpToPx(24, context),
                (int)DialogUtils.dpToPx(24, context),
                WidgetBitmaps.bitmapConfig(context)
        );
        canvas = new Canvas(result.settings);
        // The cog is decoded here, drawn once at the top left, and not kept.
        canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), DrawableResources.ic_cog_reduced), 0, 0, paint);

        return result;
    }

    /**
     * Widget id followed by an underscore, e.g. 42 gives "42_". Each saved file name starts with
     * this so several widgets can keep separate sets.
     */
    public static String filePrefix(int appWidgetId)
    {
        return new StringBuilder()
                .append(appWidgetId)
                .append("_")
                .toString()
        ;
    }

    /**
     * Gives the locale's abbreviated month name, a space, then the four-digit year.
     */
    private static String formatMonthYear(Calendar calendar)
    {
        return new StringBuilder()
                .append(String.format(Locale.getDefault(), "%tb", calendar))
                .append(" ")
                .append(String.format(Locale.getDefault(), "%tY", calendar))
                .toString()
        ;
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName)
    {
        // Writes the bitmap at its own size with no shrinking.
        return saveScaledBitmap(context, bitmap, fileName, false, null, null);
    }

    @SuppressLint("WorldReadableFiles")
    public static boolean saveScaledBitmap(Context context, Bitmap bitmap, String fileName, boolean shrink, Float nWidth, Float nHeight)
    {
        Bitmap scaledBitmap = null;

        // A target size given in dp is turned into pixels and then multiplied by the sample scale.
        // Without one, the bitmap's own size is used. For example, 18dp at density 2 with scale
        // 1.5 gives 54px.
        if (shrink) {
            float scale = getSampleScale(context);

            // A scale of 1 or less writes the bitmap unchanged.
            if (scale > 1) {
                scaledBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        Math.round((nWidth != null ? DialogUtils.dpToPx(nWidth, context) : bitmap.getWidth()) * scale),
                        Math.round((nHeight != null ? DialogUtils.dpToPx(nHeight, context) : bitmap.getHeight()) * scale),
                        true
                );
            }
        }

        // Writes .png
        //noinspection deprecation
        boolean result = true;
        FileOutputStream fos = null;
        try {
            // The file goes in the app's private files directory under the given name, opened with
            // the world-readable mode. An existing file of that name is overwritten.
            fos = context.openFileOutput(fileName, Context.MODE_WORLD_READABLE);
            fos.write(DialogUtils.toPngBytes((scaledBitmap != null) ? scaledBitmap : bitmap));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Any open, write or close failure makes the result false; the exception is only
            // printed.
            result = false;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }
        }

        // Only the temporary scaled copy is freed; the caller still owns the bitmap passed in.
        DialogUtils.recycleBitmap(scaledBitmap);

        return result;
    }

    public static boolean isHighDensity(Context context)
    {
        // For example, density 1.0 or 1.33 gives false, while 1.5 and above gives true.
        return context.getResources().getDisplayMetrics().density >= 1.34;
    }

    private static float getSampleScale(Context context)
    {
        if (sampleScale == null) {
            // Writes a 100x100 white PNG once, then reuses it on later runs.
            File fscale = new File(context.getFilesDir(), "sample.png");

            if (!fscale.exists()) {
                final Bitmap sample = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
                sample.setPixel(0, 0, Color.WHITE);
                Bitmap scaledSample = Bitmap.createScaledBitmap(sample, 100, 100, false);
                // Saved without shrinking, so this call cannot re-enter getSampleScale.
                WidgetBitmaps.saveBitmap(context, scaledSample, "sample.png");
                DialogUtils.recycleBitmap(sample);
                DialogUtils.recycleBitmap(scaledSample);
            }

            if (fscale.exists()) {
                ImageView i = new ImageView(context);
                i.setImageURI(Uri.fromFile(fscale));
                // Measures with an unspecified size, so the height is what the view reports for
                // the 100px image. The scale is the ratio between them, e.g. a measured 50 gives
                // 2.
                i.measure(0,0);
                sampleScale = 100.0f / i.getMeasuredHeight();
            }
        }

        // If the sample file is missing, 1 is returned and sampleScale stays null, so the next
        // call tries again.
        return sampleScale == null ? 1f : sampleScale;
    }

    /*********************************************************************************************
     * OBJECT //----------------------------------------------------------------------------------
     *********************************************************************************************/

    public Bitmap getToday()
    {
        return today;
    }

    /**
     * Day is one-based (1 to 31). Without events, the shared day bitmap is returned, and the
     * caller must not recycle it.
     */
    public Bitmap getDayImage(int day, boolean events) {
        Bitmap result;

        if (events) {
            // Composes a new bitmap of the day number with the event bar on top; extraBitmaps
            // keeps it so recycle frees it.
            result = Bitmap.createBitmap(days[day - 1].getWidth(), days[day - 1].getHeight(), days[day - 1].getConfig());
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(days[day - 1], 0, 0, null);
            canvas.drawBitmap(event, 0, 0, null);
            extraBitmaps.add(result);
        } else {
            result = days[day - 1];
        }

        return result;
    }

    /**
     * Files are written in a fixed order and saving stops at the first failure. Files already
     * written stay on disk, and the result says whether all succeeded.
     */
    public boolean saveImages(Context context, int appWidgetId, boolean reduceSize)
    {
        String prefix = filePrefix(appWidgetId);

        //.png´s
        boolean result = saveScaledBitmap(context, arrowLeft, new StringBuilder(prefix).append("arrow_left.png").toString(), reduceSize, 18f, 18f);
        if (result) result = saveScaledBitmap(context, arrowRight, new StringBuilder(prefix).append("arrow_right.png").toString(), reduceSize, 18f, 18f);

        if (result) result = saveScaledBitmap(context, monthName, new StringBuilder(prefix).append("month_name.png").toString(), reduceSize, 150f, 32f);

        if (result) result = saveScaledBitmap(context, today, new StringBuilder(prefix).append("today.png").toString(), reduceSize, 36f, 36f);

        if (result) result = saveScaledBitmap(context, settings, new StringBuilder(prefix).append("settings.png").toString(), reduceSize, 24f, 24f);

        if (result) result = saveScaledBitmap(context, event, new StringBuilder(prefix).append("event.png").toString(), reduceSize, 28f, 24f);

        for(int x = 0; x < backgroundPieces.length && result; x++) {
            // Strip slices are passed a size of pxToDp(1) on their thin side, so dpToPx turns it
            // back into one pixel before scaling. Other sides use 36dp.
            result = saveScaledBitmap(context, backgroundPieces[x], new StringBuilder(prefix).append(String.format("bg_%1$s.png", x + 1)).toString(), reduceSize, (x == 1 || x == 4 || x == 7) ? DialogUtils.pxToDp(1f, context) : 36f, (x == 3 || x == 4 || x == 5) ? DialogUtils.pxToDp(1f, context) : 36f);
        }

        for(int x = 0; x < days.length && result; x++) {
            // Files are numbered from 1, so day_1.png holds days[0].
            result = saveScaledBitmap(context, days[x], new StringBuilder(prefix).append(String.format("day_%1$s.png", x + 1)).toString(), reduceSize, 28f, 24f);
        }

        for(int x = 0; x < weekdays.length && result; x++) {
            // Named wday_1 to wday_7 from Sunday onward, following the array order.
            result = saveScaledBitmap(context, weekdays[x], new StringBuilder(prefix).append(String.format("wday_%1$s.png", x + 1)).toString(), reduceSize, 44f, 32f);
        }

        return result;
    }

    public Bitmap[] getBackgroundPieces() {
        return backgroundPieces;
    }

    public Bitmap getArrowLeft() {
        return arrowLeft;
    }

    public Bitmap getArrowRight() {
        return arrowRight;
    }

    public Bitmap getMonthName() {
        return monthName;
    }

    public Bitmap[] getWeekdays() {
        return weekdays;
    }

    public Bitmap[] getDays() {
        return days;
    }

    public Bitmap getSettings() {
        return settings;
    }

    public Bitmap getEvent() {
        return event;
    }

    /**
     * Frees every bitmap, including the composed ones, and nulls the fields. The getters then
     * return null, and getMemorySize must not be called afterwards.
     */
    public void recycle()
    {
        for(Bitmap btmp : backgroundPieces) DialogUtils.recycleBitmap(btmp);
        for(Bitmap btmp : weekdays) DialogUtils.recycleBitmap(btmp);
        for(Bitmap btmp : days) DialogUtils.recycleBitmap(btmp);
        for(Bitmap btmp : extraBitmaps) DialogUtils.recycleBitmap(btmp);

        DialogUtils.recycleBitmap(arrowLeft);
        DialogUtils.recycleBitmap(arrowRight);
        DialogUtils.recycleBitmap(monthName);
        DialogUtils.recycleBitmap(today);
        DialogUtils.recycleBitmap(settings);
        DialogUtils.recycleBitmap(event);

        backgroundPieces = null;
        weekdays = null;
        days = null;
        arrowLeft = null;
        extraBitmaps.clear();
        arrowRight = null;
        monthName = null;
        today = null;
        settings = null;
        event = null;
    }

    /**
     * Adds up the sizes of the pieces built by buildWidgetImages. Composed day bitmaps in
     * extraBitmaps are not counted.
     */
    public int getMemorySize()
    {
        int result = 0;

        for(Bitmap btmp : backgroundPieces) result += DialogUtils.getBitmapSize(btmp);
        for(Bitmap btmp : weekdays) result += DialogUtils.getBitmapSize(btmp);
        for(Bitmap btmp : days) result += DialogUtils.getBitmapSize(btmp);

        result += DialogUtils.getBitmapSize(arrowLeft);
        result += DialogUtils.getBitmapSize(arrowRight);
        result += DialogUtils.getBitmapSize(monthName);
        result += DialogUtils.getBitmapSize(today);
        result += DialogUtils.getBitmapSize(settings);
        result += DialogUtils.getBitmapSize(event);

        return result;
    }
}

/*
 * Draws the whole dial for one frame from the state objects and geometry it was built with. An
 * entry animation scales, rotates and fades a glow and a background disc. With no pending action,
 * it draws an outer ring of format segments, an inner ring of tool segments with icons, and a
 * hover arc. With a pending action, it draws a ring of choice slices instead. It then adds a
 * rotating sweep while items are queued, a pointer at the top, a hub holding a progress ring or an
 * idle pulse, and a burst of particles while fadeProgress is below 1. drawLabel is the shared text
 * helper.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

/**
 * c reads every animated value from the l.d_2 fields on each call, so a frame depends only on the
 * current state values and the constructor arguments.
 */
public final class GaugeDrawer extends v2.i_2 implements u2.c_2 {
    public final l.d_2 alpha;
    /**
     * This is the outer radius of the format ring in pixels. It also sets the label width limit,
     * the glow size and the burst distance.
     */
    public final float size;
    public final boolean compact;
    public final l.d_2 progress;
    public final boolean dark;
    public final MainViewModel model;
    /**
     * This is the hub radius, the inner edge of the choice ring and the start radius of the burst.
     */
    public final float thickness;
    public final Typeface typeface;
    public final l.d_2 fadeProgress;
    public final l.d_2 rotation;
    public final B.m0_2 style;
    public final l.d_2 secondRotation;
    /**
     * These three ring radii are unscaled and are multiplied by the entry scale at draw time.
     */
    public final float firstRingInset;
    public final float secondRingOuter;
    public final float secondRingInner;
    public final Typeface secondTypeface;
    public final Map icons;
    public final B.i0 selection;

    public GaugeDrawer(l.d_2 progress, boolean compact, boolean dark, float size, MainViewModel model, float thickness,
            l.d_2 alpha, Typeface typeface, l.d_2 fadeProgress, B.m0_2 style, float firstRingInset,
            float secondRingOuter, float secondRingInner, l.d_2 rotation, l.d_2 secondRotation, Map icons,
            Typeface secondTypeface, B.i0 selection) {
        super(1);
        this.progress = progress;
        this.compact = compact;
        this.dark = dark;
        this.size = size;
        this.model = model;
        this.thickness = thickness;
        this.alpha = alpha;
        this.typeface = typeface;
        this.fadeProgress = fadeProgress;
        this.style = style;
        this.firstRingInset = firstRingInset;
        this.secondRingOuter = secondRingOuter;
        this.secondRingInner = secondRingInner;
        this.rotation = rotation;
        this.secondRotation = secondRotation;
        this.icons = icons;
        this.secondTypeface = secondTypeface;
        this.selection = selection;
    }

    /**
     * Paint(1) turns on anti-aliasing. The text is centered horizontally on center, and its glyph
     * box is centered vertically.
     */
    public static final void drawLabel(float size, V.d_2 scope, String text, long center, float textSize, long color,
            Typeface typeface) {
        Paint paint = new Paint(1);
        paint.setTextSize(textSize);
        paint.setColor(T.k_2.y(color));
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        float currentSize = textSize;
        // Shrink the text until it fits, but not below 60% of the requested size
        while (paint.measureText(text) > 0.36F * size && currentSize > 0.6F * textSize) {
            currentSize -= 1.0F;
            paint.setTextSize(currentSize);
        }
        Canvas canvas = T.c_2.a(scope.N().H());
        float x = S.c_2.d(center);
        float y = S.c_2.e(center);
        float ascent = paint.ascent();
        // ascent is negative, so with ascent -12 and descent 3 the baseline sits at y + 4.5 and
        // the glyphs straddle y.
        canvas.drawText(text, x, y - (paint.descent() + ascent) / 2.0F, paint);
    }

    @Override
    public final Object c(Object drawScope) {
        V.d_2 scope = (V.d_2) drawScope;
        long center = scope.v();
        // This is a cubic ease-out of the entry progress. A progress of 0.5 gives remaining 0.5
        // and eased 0.875.
        float remaining = 1.0F - ((Number) progress.d()).floatValue();
        float eased = 1.0F - remaining * remaining * remaining;
        boolean compact = this.compact;
        // Compact mode grows from 0.92 to 1 with no turn. Otherwise the scale grows from 0.55 to 1
        // and the rotation winds from -140 to 0. At eased 0.875 that is scale 0.94375 and offset
        // -17.5.
        float scale = compact ? 0.08F * eased + 0.92F : 0.55F + eased * 0.45F;
        float rotationOffset = compact ? 0.0F : (1.0F - eased) * -140.0F;
        float visibility = a.a_2.w(eased, 0.0F, 1.0F);
        B.m0_2 style = this.style;
        // time drives the sweep, the spinner and the pulse. The 0.35 factor slows all three in
        // compact mode.
        float time = ((B.S0_2) L.o_2.s(style.n, style)).c * (compact ? 0.35F : 1.0F);
        boolean dark = this.dark;
        long accent = Palette.greyDark(dark);
        float glowAlpha = dark ? 0.22F : 0.14F;
        T.o_2[] glowColors = new T.o_2[2];
        long glowColor = T.o_2.b(glowAlpha, accent);
        glowColors[0] = new T.o_2(glowColor);
        long edgeColor = T.o_2.f;
        glowColors[1] = new T.o_2(edgeColor);
        List glowStops = i2.l_2.g0(glowColors);
        float size = this.size;
        // The glow extends 25% past the format ring and runs through the two colour stops,
        // starting with the accent at low strength.
        float glowRadius = size * 1.25F;
        V.d_2.R(scope, new T.y_2(glowStops, center, glowRadius, 0), glowRadius, center, null, 120);
        long background = T.k_2.b(dark ? 4278849565L : 4293521400L);
        // The pointer is placed from this scaled radius, so it follows the dial's edge during the
        // entry animation.
        float dialRadius = size * scale;
        V.d_2.i(scope, background, dialRadius, center, null, 120);
        MainViewModel model = this.model;
        DialAction selected = model.getPendingAction();
        ImageFormat formats = ImageFormat.FORMATS;
        float secondRingInner = this.secondRingInner;
        float thickness = this.thickness;
        if (selected == null) {
            D2.e drawContext = scope.N();
            long savedSize = drawContext.J();
            // rotationOffset turns both rings and the hover arc about center. The matching calls
            // after the hover arc close this block before the sweep, pointer and hub are drawn.
            drawContext.H().g();
            ((B.A0_2) drawContext.n).K(rotationOffset, center);
            // Format ring
            int formatCount = model.getFormatItems().size();
            float firstRingInset = this.firstRingInset;
            // The band is centered between firstRingInset and size, with its width equal to their
            // gap. With size 190, inset 131.1 and scale 1, that gives radius 160.55 and width
            // 58.9, so the stroke spans 131.1 to 190.
            float formatRadius = (size + firstRingInset) / 2.0F * scale;
            float formatWidth = (size - firstRingInset) * scale;
            Iterator iterator = model.getFormatItems().iterator();
            int index = 0;
            ImageFormat mode;
            l.d_2 rotation;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // mode and rotation are read on every pass because both are still needed after the
                // loop, by the tool ring and the hover arc.
                mode = model.getTab();
                rotation = this.rotation;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index can only turn negative through int overflow, and that case leaves by
                // throwing.
                if (index < 0) {
                    i2.l_2.j0();
                    throw null;
                }
                DialAction item = (DialAction) next;
                float sweep = 360.0F / formatCount;
                // An angle of 0 points straight up and grows clockwise. The arc start subtracts 90
                // and half a sweep, so the segment is centered on angle, and it trims 0.8 from
                // each side. With 4 items, index 1 and no rotation: sweep 90, angle 90, start 0.8,
                // length 88.4.
                float angle = index * sweep + ((Number) rotation.d()).floatValue();
                boolean isSelected = index == model.getFormatIndex();
                long color = Palette.colorFor(item.id, dark);
                // Every segment is dimmed unless it is the format index and the formats tab is
                // active.
                if (!isSelected || mode != formats) {
                    color = T.o_2.b(dark ? 0.62F : 0.72F, color);
                }
                long segmentColor = T.o_2.b(T.o_2.d(color) * visibility, color);
                long topLeft = a.a_2.c(S.c_2.d(center) - formatRadius, S.c_2.e(center) - formatRadius);
                float diameter = 2 * formatRadius;
                scope.j0(segmentColor, angle - 90.0F - sweep / 2.0F + 0.8F, sweep - 1.6F, topLeft,
                        x2.a_2.b(diameter, diameter), 1.0F, new V.g_2(formatWidth, 0.0F, 0, 0, 30), null, 3);
                double radians = Math.toRadians(angle);
                float centerX = S.c_2.d(center);
                double labelRadius = formatRadius;
                // The label sits on the band's center line at (cx + sin·r, cy − cos·r). At angle
                // 90 and r 160.55 that is (cx + 160.55, cy).
                long labelCenter = a.a_2.c(centerX + (float) (Math.sin(radians) * labelRadius),
                        S.c_2.e(center) - (float) (Math.cos(radians) * labelRadius));
                drawLabel(size, scope, item.getLabel(), labelCenter, size * 0.085F * scale,
                        T.o_2.b(visibility, T.k_2.b(4278915616L)), this.typeface);
                index = nextIndex;
            }
            // Tool ring
            int toolCount = model.getOtherItems().size();
            float secondRingOuter = this.secondRingOuter;
            // With secondRingOuter 127.3, secondRingInner 76 and scale 1, this gives radius 101.65
            // and width 51.3.
            float toolRadius = (secondRingOuter + secondRingInner) / 2.0F * scale;
            float toolWidth = (secondRingOuter - secondRingInner) * scale;
            Iterator toolIterator = model.getOtherItems().iterator();
            int toolIndex = 0;
            l.d_2 secondRotation;
            while (true) {
                boolean hasNext = toolIterator.hasNext();
                secondRotation = this.secondRotation;
                if (!hasNext) {
                    break;
                }
                Object next = toolIterator.next();
                int nextIndex = toolIndex + 1;
                if (toolIndex < 0) {
                    i2.l_2.j0();
                    throw null;
                }
                DialAction item = (DialAction) next;
                float sweep = 360.0F / toolCount;
                float angle = toolIndex * sweep + ((Number) secondRotation.d()).floatValue();
                // A tool segment counts as selected only while the tools tab is active, so its
                // highlight disappears on other tabs.
                boolean isSelected = toolIndex == model.getOtherIndex() && mode == ImageFormat.TOOLS;
                long segmentColor = T.o_2.b(visibility,
                        isSelected ? dark ? T.k_2.b(4283421125L) : T.k_2.b(4278221163L)
                        : dark ? T.k_2.b(4279706168L) : T.k_2.b(4294967295L));
                long topLeft = a.a_2.c(S.c_2.d(center) - toolRadius, S.c_2.e(center) - toolRadius);
                float diameter = 2 * toolRadius;
                scope.j0(segmentColor, angle - 90.0F - sweep / 2.0F + 0.8F, sweep - 1.6F, topLeft,
                        x2.a_2.b(diameter, diameter), 1.0F, new V.g_2(toolWidth, 0.0F, 0, 0, 30), null, 3);
                double radians = Math.toRadians(angle);
                float centerX = S.c_2.d(center);
                double labelRadius = toolRadius;
                long labelCenter = a.a_2.c(centerX + (float) (Math.sin(radians) * labelRadius),
                        S.c_2.e(center) - (float) (Math.cos(radians) * labelRadius));
                long labelColor = isSelected ? T.o_2.c : Palette.labelColor(dark);
                float iconSize = size * 0.085F * scale;
                String key = item.id;
                // An id with no entry in icons gets only the text label.
                X.C_2 icon = (X.C_2) icons.get(key);
                if (icon != null) {
                    // The icon is centered horizontally on the label point and sits almost
                    // entirely above it. The label text is pushed 0.42 icon sizes below that
                    // point. The offset is reversed with the negated values right after, so the
                    // next item is not shifted.
                    float iconLeft = S.c_2.d(labelCenter) - iconSize / 2.0F;
                    float iconTop = S.c_2.e(labelCenter) - iconSize * 0.95F;
                    ((B.A0_2) scope.N().n).N(iconLeft, iconTop);
                    icon.a(scope, x2.a_2.b(iconSize, iconSize), visibility,
                            new T.i_2(labelColor, 5, T.j_2.a.a(labelColor, 5)));
                    ((B.A0_2) scope.N().n).N(-iconLeft, -iconTop);
                }
                drawLabel(size, scope, item.getLabel(),
                        a.a_2.c(S.c_2.d(labelCenter), iconSize * 0.42F + S.c_2.e(labelCenter)),
                        size * 0.048F * scale, T.o_2.b(visibility, labelColor), secondTypeface);
                toolIndex = nextIndex;
            }
            // Hover highlight
            Triple hovered = (Triple) selection.getValue();
            if (hovered != null) {
                ImageFormat hoverCategory = (ImageFormat) hovered.getFirst();
                int hoverIndex = ((Number) hovered.getSecond()).intValue();
                float hoverFraction = ((Number) hovered.getThird()).floatValue();
                // Any hover category other than formats is measured against the tool ring's count
                // and rotation.
                float sweep = 360.0F / (hoverCategory == formats ? formatCount : toolCount);
                float angle = hoverIndex * sweep
                        + ((Number) (hoverCategory == formats ? rotation.d() : secondRotation.d())).floatValue();
                float highlightRadius;
                if (hoverCategory == formats) {
                    // The formats highlight sits 6 scaled units outside the outer ring, and the
                    // tools highlight 3 outside secondRingOuter. Neither is trimmed, and the arc
                    // grows from the segment's leading edge by hoverFraction. With a fraction of
                    // 0.5 and a sweep of 90, it covers 45.
                    highlightRadius = scope.F(6) + size * scale;
                } else {
                    highlightRadius = secondRingOuter * scale + scope.F(3);
                }
                long highlightColor = Palette.greyDark(dark);
                long topLeft = a.a_2.c(S.c_2.d(center) - highlightRadius, S.c_2.e(center) - highlightRadius);
                float diameter = highlightRadius * 2;
                scope.j0(highlightColor, angle - 90.0F - sweep / 2.0F, hoverFraction * sweep, topLeft,
                        x2.a_2.b(diameter, diameter), 1.0F, new V.g_2(scope.F(4), 0.0F, 1, 0, 26), null, 3);
            }
            drawContext.H().b();
            drawContext.T(savedSize);
        } else {
            float alpha = ((Number) this.alpha.d()).floatValue();
            // The choices depend on the model's selected type. An empty list draws no slices,
            // leaving only the background and hub.
            List labels = selected.choices(model.getSelectedType());
            if (!labels.isEmpty()) {
                float remainingAlpha = 1.0F - alpha;
                float easedAlpha = 1.0F - remainingAlpha * remainingAlpha * remainingAlpha;
                int count = labels.size();
                float countValue = count;
                float sweep = 360.0F / countValue;
                // Unlike the rings, this is not scaled by the entry. With size 190 and thickness
                // 72.2, the radius is 131.1 and the full width is 117.8. The width starts at 60%
                // (70.68) and eases to 100%.
                float ringRadius = (size + thickness) / 2.0F;
                float ringWidth = (0.4F * easedAlpha + 0.6F) * (size - thickness);
                ImageFormat category = selected.ring;
                long baseColor;
                // Format actions take their own id colour. Every other ring uses one of two fixed
                // accents depending on dark.
                if (category == formats) {
                    baseColor = Palette.colorFor(selected.id, dark);
                } else if (dark) {
                    baseColor = T.k_2.b(4283421125L);
                } else {
                    baseColor = T.k_2.b(4278221163L);
                }
                Iterator iterator = labels.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        i2.l_2.j0();
                        throw null;
                    }
                    String label = (String) next;
                    float indexValue = index;
                    float angle = indexValue * sweep;
                    // Later slices blend further towards the background tone
                    float mix = 1.0F - 0.45F / countValue * indexValue;
                    float redPart = T.o_2.h(baseColor) * mix;
                    float inverse = 1 - mix;
                    float red = (dark ? 0.05F : 0.95F) * inverse + redPart;
                    float green = (dark ? 0.07F : 0.96F) * inverse + T.o_2.g(baseColor) * mix;
                    float bluePart = T.o_2.e(baseColor) * mix;
                    float textScale = 0.12F;
                    float blue = inverse * (dark ? 0.12F : 0.98F) + bluePart;
                    long sliceColor = T.o_2.b(easedAlpha, T.k_2.a(red, green, blue, 1.0F, U.d_2.c));
                    long topLeft = a.a_2.c(S.c_2.d(center) - ringRadius, S.c_2.e(center) - ringRadius);
                    float diameter = 2 * ringRadius;
                    // The slices are not rotated, so slice 0 is centered at the top. A 1.5 trim on
                    // each side leaves 3 between slices.
                    scope.j0(sliceColor, 1.5F + (angle - 90.0F - sweep / 2.0F), sweep - 3.0F, topLeft,
                            x2.a_2.b(diameter, diameter), 1.0F, new V.g_2(ringWidth, 0.0F, 0, 0, 30), null, 3);
                    double radians = Math.toRadians(angle);
                    float centerX = S.c_2.d(center);
                    double labelRadius = ringRadius;
                    long labelCenter = a.a_2.c(centerX + (float) (Math.sin(radians) * labelRadius),
                            S.c_2.e(center) - (float) (Math.cos(radians) * labelRadius));
                    String text = ChoiceLabels.label(label);
                    S.c_2 offset = new S.c_2(labelCenter);
                    // Text is 0.12 of size for up to three choices and 0.075 for more. drawLabel
                    // may still shrink it.
                    if (count > 3) {
                        textScale = 0.075F;
                    }
                    Number textSize = size * textScale;
                    long textColor = T.o_2.b(easedAlpha, category == formats ? T.k_2.b(4278915616L) : T.o_2.c);
                    T.o_2 boxedColor = new T.o_2(textColor);
                    float textSizeValue = textSize.floatValue();
                    Typeface typeface = this.typeface;
                    drawLabel(size, scope, text, offset.a_3, textSizeValue, boxedColor.a, typeface);
                    index = nextIndex;
                }
            }
        }
        // Rotating sweep while files are queued
        if (selected == null && !model.getItems().isEmpty()) {
            D2.e drawContext = scope.N();
            long savedSize = drawContext.J();
            drawContext.H().g();
            ((B.A0_2) drawContext.n).K(60.0F * time % 360.0F, center);
            long clearColor = T.o_2.f;
            T.o_2 first = new T.o_2(clearColor);
            T.o_2 second = new T.o_2(clearColor);
            long shade = T.o_2.c;
            float sweepAlpha = dark ? 0.16F : 0.32F;
            T.o_2[] sweepColors = new T.o_2[4];
            sweepColors[0] = first;
            sweepColors[1] = second;
            long sweepColor = T.o_2.b(sweepAlpha, shade);
            sweepColors[2] = new T.o_2(sweepColor);
            sweepColors[3] = new T.o_2(clearColor);
            List sweepStops = i2.l_2.g0(sweepColors);
            V.d_2.R(scope, new T.G_2(sweepStops, center), (size + secondRingInner) / 2.0F * scale, center,
                    new V.g_2((size - secondRingInner) * scale, 0.0F, 0, 0, 30), 104);
            drawContext.H().b();
            drawContext.T(savedSize);
        }
        // Pointer
        float dialEdge = S.c_2.e(center) - dialRadius;
        float two = 2;
        float pointerBase = dialEdge - scope.F(two);
        T.f_2 pointer = T.k_2.e();
        float pointerCenterX = S.c_2.d(center);
        float halfWidth = 11;
        float left = pointerCenterX - scope.F(halfWidth);
        float pointerHeight = 14;
        float top = pointerBase - scope.F(pointerHeight);
        Path path = pointer.a;
        path.moveTo(left, top);
        float rightCenterX = S.c_2.d(center);
        path.lineTo(scope.F(halfWidth) + rightCenterX, pointerBase - scope.F(pointerHeight));
        path.lineTo(S.c_2.d(center), scope.F(4) + pointerBase);
        path.close();
        scope.w(pointer, Palette.greyDark(dark), 1.0F, V.f_2.b, null, 3);
        // Hub
        long hubColor = dark ? T.k_2.b(4279706168L) : T.k_2.b(4294967295L);
        // The hub scales with the entry animation and is drawn twice, filled and then outlined.
        float hubRadius = thickness * scale;
        V.d_2.i(scope, hubColor, hubRadius, center, null, 120);
        V.d_2.i(scope, Palette.outlineColor(dark), hubRadius, center, new V.g_2(scope.F(1), 0.0F, 0, 0, 30), 104);
        // The progress track sits 6 units inside the hub edge. A known value draws a clockwise arc
        // from the top, so 0.25 gives a sweep of 90. A null value draws a fixed 80-degree arc that
        // turns 300 per unit of time.
        if (model.getProgressMessage() != null) {
            Float progressValue = model.progress.getValue();
            float ringRadius = hubRadius - scope.F(6);
            long trackColor = T.o_2.b(0.18F, Palette.greyDark(dark));
            long topLeft = a.a_2.c(S.c_2.d(center) - ringRadius, S.c_2.e(center) - ringRadius);
            float diameter = two * ringRadius;
            float strokeWidth = 5;
            scope.j0(trackColor, 0.0F, 360.0F, topLeft, x2.a_2.b(diameter, diameter), 1.0F,
                    new V.g_2(scope.F(strokeWidth), 0.0F, 0, 0, 30), null, 3);
            if (progressValue != null) {
                long arcColor = Palette.greyDark(dark);
                float arcSweep = progressValue * 360.0F;
                long arcTopLeft = a.a_2.c(S.c_2.d(center) - ringRadius, S.c_2.e(center) - ringRadius);
                long arcSize = x2.a_2.b(diameter, diameter);
                scope.j0(arcColor, -90.0F, arcSweep, arcTopLeft, arcSize, 1.0F,
                        new V.g_2(scope.F(strokeWidth), 0.0F, 1, 0, 26), null, 3);
            } else {
                // Indeterminate spinner
                long arcColor = Palette.greyDark(dark);
                long arcTopLeft = a.a_2.c(S.c_2.d(center) - ringRadius, S.c_2.e(center) - ringRadius);
                long arcSize = x2.a_2.b(diameter, diameter);
                V.g_2 arcStroke = new V.g_2(scope.F(strokeWidth), 0.0F, 1, 0, 26);
                scope.j0(arcColor, time * 300.0F % 360.0F, 80.0F, arcTopLeft, arcSize, 1.0F, arcStroke, null, 3);
            }
        } else {
            if (model.getItems().isEmpty()) {
                // The pulse appears only when the model has no items. Its radius swings between
                // 1.01 and 1.07 hub radii.
                float pulseRadius = ((float) Math.sin(2.2F * time) * 0.03F + 1.04F) * hubRadius;
                V.d_2.i(scope, T.o_2.b(0.35F, Palette.greyDark(dark)), pulseRadius, center,
                        new V.g_2(scope.F(two), 0.0F, 0, 0, 30), 104);
            }
        }
        // Completion burst
        float fade = ((Number) fadeProgress.d()).floatValue();
        // The ring grows from thickness to 1.15 * size as fadeEased goes from 0 to 1, while its
        // stroke, from 10 units down, and its strength shrink with fadeRemaining.
        if (fade < 1.0F) {
            float fadeRemaining = 1.0F - fade;
            float fadeEased = 1.0F - fadeRemaining * fadeRemaining * fadeRemaining;
            V.d_2.i(scope, T.o_2.b(0.7F * fadeRemaining, Palette.burstColor), (size * 1.15F - thickness) * fadeEased + thickness,
                    center, new V.g_2(scope.F(10) * fadeRemaining, 0.0F, 0, 0, 30), 104);
            int particleCount;
            if (compact) {
                particleCount = 12;
            } else {
                particleCount = 40;
            }
            for (int particle = 0; particle < particleCount; particle++) {
                float particleValue = particle;
                // Each particle gets an even share of the circle plus a jitter of (p * 37) mod 11
                // degrees. For p = 3 with 40 particles that is 1 + 27 = 28 degrees.
                float angle = (particleValue * 37.0F % 11.0F + particleValue * 360.0F / particleCount) * 3.1415927F / 180.0F;
                // At full fade the distance is 1.05 to 1.29 times size, in steps of 0.06 by p mod
                // 5.
                float distance = ((particle % 5 * 0.06F + 1.05F) * size - thickness) * fadeEased + thickness;
                // Colours cycle through the format items. Math.max keeps the modulus at least 1
                // when the list is empty, and "png" stands in when no item or no id comes back.
                DialAction item = i2.k_2.t0(model.getFormatItems(), particle % Math.max(1, model.getFormatItems().size()));
                String key;
                if (item == null || (key = item.id) == null) {
                    key = "png";
                }
                long particleColor = T.o_2.b(fadeRemaining, Palette.colorFor(key, true));
                // Every third particle starts larger, 6 instead of 4 units, and all particles
                // shrink to half size as fade reaches 1.
                float particleRadius = scope.F(particle % 3 == 0 ? 6.0F : 4.0F) * (1.0F - 0.5F * fade);
                float burstCenterX = S.c_2.d(center);
                double radians = angle;
                V.d_2.i(scope, particleColor, particleRadius,
                        a.a_2.c((float) Math.sin(radians) * distance + burstCenterX,
                                S.c_2.e(center) - distance * (float) Math.cos(radians)),
                        null, 120);
            }
        }
        return h2.j_2.a;
    }
}

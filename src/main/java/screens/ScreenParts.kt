/*
 * Adapts Compose state to the shared B.i0 type and composes the crop screen and the dial.
 * StateView and SelectionView each hold a MutableState and read and write it through
 * getValue/setValue, so code written against B.i0, such as the crop gesture, CroppedImageDrawer
 * and GaugeContent, changes the same state Compose watches. CropScreen decodes the picture once
 * per file and keeps a frame that starts as the whole picture; the gesture and the drawer share it
 * through one StateView, and Crop reads it back. Dial remembers its animations, clock and
 * long-press state, starts the effects that move them, and hands them all to GaugeContent.
 */
package screens

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.media.AppColors
import app.media.CroppedImageDrawer
import app.media.DialOptionHandler
import app.media.FadeInIfReadyLauncher
import app.media.FadeInLauncher
import app.media.FadeOutIfPlaying
import app.media.GaugeContent
import app.media.ImageFormat
import app.media.ImageUtils
import app.media.MainViewModel
import app.media.PeriodicTicker
import app.media.ScreenActions
import app.media.CropButtonContent
import app.media.ViewTransitionTask
import app.media.loadBitmap
import java.io.File

/** A MutableState seen through the screens' state type. */
class StateView(@JvmField val real: MutableState<Any?>) : B.i0 {
    override fun getValue(): Any? = real.value

    override fun setValue(value: Any?) {
        real.value = value
    }
}

/** The dial's long-press state, seen by GaugeDrawer as (ring, index, fill). */
class SelectionView(@JvmField val real: MutableState<Triple<ImageFormat, Int, Float>?>) : B.i0 {
    override fun getValue(): Any? = real.value

    override fun setValue(value: Any?) {
        // Rebuilds the typed Triple from whatever Triple the caller passes, so a Long index or
        // Double fill still fits: (TOOLS, 3L, 0.5) is stored as (TOOLS, 3, 0.5f). Null clears the
        // selection; anything that is not a Triple throws a ClassCastException.
        real.value = (value as Triple<*, *, *>?)?.let { Triple(it.first as ImageFormat, (it.second as Number).toInt(), (it.third as Number).toFloat()) }
    }
}

/** A button's content from the screens' shared blocks. */
private fun content(block: lambdas.ComposableBlock): @Composable RowScope.() -> Unit = { block.real.invoke(this, currentComposer, 0) }

/**
 * The picture with a frame whose corners the finger drags; Crop hands the frame on as fractions.
 * It sits on the dark surface in both themes, so that the white frame and Cancel show.
 */
@Composable
fun CropScreen(file: File, dark: Boolean, onDismiss: ScreenActions, onCrop: DialOptionHandler) {
    // Decoded once per file; any failure becomes null, which puts a spacer in the picture's place
    // and disables Crop.
    val bitmap: Bitmap? = remember(file) { runCatching { ImageUtils.decodeImage(file, 2048) }.getOrNull() }
    // Keyed by file, so a new picture starts again from the full frame (0,0) to (1,1).
    val frame = remember(file) { mutableStateOf<Any?>(RectF(0f, 0f, 1f, 1f)) }
    // Kept across recompositions so the gesture and the drawer hold one wrapper over the same
    // frame.
    val frameView = remember(frame) { StateView(frame) }
    Column(Modifier.fillMaxSize().background(Color(AppColors.surface(true).toULong())).padding(16.dp)) {
        if (bitmap != null) {
            val image = remember(bitmap) { T.d_2(bitmap.asImageBitmap()) }
            // Keyed by bitmap, so the drag handler restarts for a new picture.
            Canvas(Modifier.weight(1f).fillMaxWidth().testTag("crop").pointerInput(bitmap) { c0.z_2(this).loadBitmap(bitmap, frameView) }) {
                CroppedImageDrawer(bitmap, image, dark, frameView).c(V.d_2(this))
            }
        } else {
            Spacer(Modifier.weight(1f))
        }
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = { onDismiss.b() }, modifier = Modifier.weight(1f), content = content(CropButtonContent.cancel))
            // Passes on the frame as the gesture last wrote it; disabled while no picture could be
            // decoded.
            Button(onClick = { onCrop.c(frame.value) }, modifier = Modifier.weight(1f), enabled = bitmap != null, content = content(CropButtonContent.crop))
        }
    }
}

/** The dial: two rings of slices that turn, with its animations, drawn by GaugeContent. */
@Composable
fun Dial(vm: MainViewModel, dark: Boolean, reduceMotion: Boolean, modifier: Modifier) {
    // Remembered without keys, so these keep their values for as long as the dial stays in the
    // composition.
    val formatRotation = remember { Animatable(0f) }
    val toolRotation = remember { Animatable(0f) }
    val intro = remember { Animatable(0f) }
    val options = remember { Animatable(0f) }
    val burst = remember { Animatable(0f) }
    val clock = remember { B.m0_2(mutableFloatStateOf(0f)) }
    val selection = remember { mutableStateOf<Triple<ImageFormat, Int, Float>?>(null) }
    val selectionView = remember(selection) { SelectionView(selection) }
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    val context = LocalContext.current
    val typeface = remember { ImageUtils.loadTypeface(context, 700) }
    val secondTypeface = remember { ImageUtils.loadTypeface(context, 500) }
    // The order here is the contract with GaugeContent below: indices 0 and 1 are the two rings'
    // turns, 2 the intro, 3 the options and 4 the burst.
    val wrapped = remember { listOf(formatRotation, toolRotation, intro, options, burst).map { l.d_2(it) } }
    // Keyed on Unit, so this runs once per entry into the composition; each launcher gets
    // !reduceMotion as its flag.
    LaunchedEffect(Unit) { FadeInLauncher(intro, !reduceMotion).run() }
    // Restarts whenever the pending action changes, cancelling any run still in progress.
    LaunchedEffect(vm.pendingAction) { FadeInIfReadyLauncher(vm, options, !reduceMotion).run() }
    // Restarts on every change of the elapsed value, cancelling the previous run.
    LaunchedEffect(vm.elapsed.longValue) { FadeOutIfPlaying(vm, burst, !reduceMotion).run() }
    LaunchedEffect(Unit) { PeriodicTicker(clock).run() }
    LaunchedEffect(Unit) { ViewTransitionTask(formatRotation, vm, intro, view).run() }
    // The demo turns a ring so that the chosen slice sits at the top.
    LaunchedEffect(vm.selection.value) {
        val (ring, index) = vm.selection.value ?: return@LaunchedEffect
        val count = (if (ring == ImageFormat.FORMATS) vm.formatItems else vm.otherItems).size
        // The target -index·360/count puts the slice under the pointer: with 8 slices, index 3
        // goes to -135°, and sectorIndex(8, -135) = round(135/45) = 3. The count check keeps an
        // empty ring from aiming at a non-finite angle.
        if (count > 0) (if (ring == ImageFormat.FORMATS) formatRotation else toolRotation).animateTo(-index * 360f / count)
    }
    BoxWithConstraints(modifier.testTag("dial")) {
        val composer = currentComposer
        GaugeContent(vm, wrapped[0], wrapped[1], J2.d_2(scope), view, selectionView, reduceMotion, wrapped[2], dark, wrapped[3],
            typeface, wrapped[4], clock, LinkedHashMap<Any, Any>(), secondTypeface).l(p.s_2.wrap(this, composer), B.u_2.wrap(composer), 0)
    }
}

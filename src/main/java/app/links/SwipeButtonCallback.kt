/*
 * Adds tappable action buttons behind a RecyclerView row that is swiped left. During the drag,
 * onChildDraw gets the row's buttons from createButtons once, caches them by adapter position,
 * shrinks the row's translation and draws the buttons in the uncovered strip, recording their
 * bounds. onSelectedChanged makes the swiped row's cached list the active buttons, clears the
 * cache and redraws the row opened before. A touch listener sends touches over the opened row to a
 * gesture detector, and a confirmed single tap calls the listener of the button that was hit.
 */
package app.links

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.core.util.UiUtils.dpToPxDefault
import java.lang.ref.WeakReference
import ru.melrano.green_marathon.R

/*
    Базовый класс, который позволяет внедрить во вью кнопки действий, появляющиеся при свайпе
 */
abstract class SwipeButtonCallback(_context: Context, private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Held weakly; each use goes through get() and is skipped once the context is gone.
     */
    private val contextRef = WeakReference(_context)
    /**
     * Adapter position of the row being swiped or last swiped; -1 before any swipe.
     */
    private var swipePosition = -1
    private var swipeThreshold = 0.5f
    private var buttons: MutableList<SwipeButton> = mutableListOf()
    private lateinit var gestureDetector: GestureDetector
    /**
     * Buttons per adapter position, filled while drawing and emptied on every selection change, so
     * each gesture rebuilds them through createButtons.
     */
    private val buttonsCache: HashMap<Int, MutableList<SwipeButton>> = hashMapOf()
    /**
     * Row opened before the current one; it is redrawn once a different row opens.
     */
    private var previousPosition = -1

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // Only the opened row's buttons are tested. The first one whose recorded bounds contain
        // the tap handles it, and the tap is always reported as consumed.
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            for (button in buttons) {
                val x = event.x
                val y = event.y

                if (button.bounds?.contains(x, y) == true) {
                    contextRef.get()?.let {
                        // Compares the tap x with half the display width: for example, x 300 on a
                        // display 1080 px wide counts as left side.
                        button.isLeftSide = x < it.resources.displayMetrics.widthPixels / 2
                        button.clickListener.onClick(button.position, button.isLeftSide)
                    }
                    break
                }
            }

            return true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, event ->
        if (openedPosition < 0) {
            // No row is open, so the event goes to the RecyclerView untouched.
            return@OnTouchListener false
        }

        // Raw screen coordinates, to match the row's global visible rect.
        val point = Point(event.rawX.toInt(), event.rawY.toInt())
        val swipedVH = recyclerView.findViewHolderForAdapterPosition(swipePosition)
        val swipedItem = swipedVH?.itemView
        val rect = Rect()

        // If the swiped row has no holder on screen, rect stays empty and no event reaches the
        // detector.
        swipedItem?.getGlobalVisibleRect(rect)

        if (event.action == MotionEvent.ACTION_DOWN
            || event.action == MotionEvent.ACTION_UP
            || event.action == MotionEvent.ACTION_MOVE) {
            // Only the vertical band of the opened row is checked; the button bounds decide the
            // horizontal hit.
            if (rect.top < point.y && rect.bottom > point.y) {
                gestureDetector.onTouchEvent(event)
            }
        }

        // Returning false lets the RecyclerView and ItemTouchHelper still handle the same event.
        false
    }

    /**
     * setOnTouchListener replaces any touch listener already set on the RecyclerView.
     */
    init {
        contextRef.get()?.let {
            gestureDetector = GestureDetector(it, gestureListener)
        }

        recyclerView.setOnTouchListener(touchListener)
        // From here on ItemTouchHelper calls onChildDraw, onSelectedChanged and the threshold
        // methods of this callback.
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    // Отрисовка самих кнопок
    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val pos = viewHolder.adapterPosition
        var translationX = dX
        val itemView = viewHolder.itemView

        // A holder without an adapter position records that position and returns without calling
        // super, so no translation is applied this frame.
        if (pos < 0) {
            swipePosition = pos
            return
        }
        // Buttons are built and drawn only while swiping; other states pass dX through unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val buffer: MutableList<SwipeButton>

            // Built once per position, and later frames of the same gesture reuse the cached list.
            if (!buttonsCache.containsKey(pos)) {
                buffer = mutableListOf()
                createButtons(viewHolder, buffer)
                // Rows show at most maxButtons actions; the ones added last are dropped.
                while (buffer.size > maxButtons) buffer.removeAt(buffer.lastIndex)
                buttonsCache[pos] = buffer
            } else
                buffer = buttonsCache[pos]!!
            // Смещение масштабируется по количеству кнопок и ширине View
            translationX = dX * buffer.size * 200 / itemView.width
            // Example: width 1000, dX -500 and two buttons give translationX -200. A full swipe
            // (dX -1000) gives 200 px per button.
            var right = itemView.right.toFloat()
            var left = itemView.left.toFloat()
            val buttonWith = -1 * translationX / buffer.size

            for (button in buffer) {
                // For a left swipe, buttons are laid out from the row's right edge leftwards, the
                // first one rightmost. With right 1000, translationX -200 and two buttons, they
                // span 900..1000 and 800..900.
                if (translationX < 0) {
                    left = right - buttonWith
                    button.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos, translationX)
                    right = left
                } else if (translationX > 0) {
                    right = left - buttonWith
                    button.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos, translationX)
                }
            }
        }

        // The scaled translation moves the row, not the raw dX, so the row slides only as far as
        // the buttons' strip.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // ItemTouchHelper passes a null holder when the selection ends: the swiped row stays the
        // open one, and its buttons become the ones a tap is tested against.
        val position: Int = viewHolder?.adapterPosition ?: swipePosition
        swipePosition = position
        // openedPosition lives in the companion, so it is shared by every instance.
        openedPosition = swipePosition

        // The active list comes from the cache. If the row has no cached list, the current list is
        // emptied in place and taps hit nothing.
        if (buttonsCache.containsKey(swipePosition)) {
            buttons = if (buttonsCache[swipePosition] == null)
                mutableListOf()
            else
                buttonsCache[swipePosition]!!
        } else {
            buttons.clear()
        }

        // Drops the buttons of every row; the active list is still reachable through buttons.
        buttonsCache.clear()
        // Example: two buttons give 200, one gives 100, none give 0.
        swipeThreshold = 0.5f * buttons.size * 200

        synchronized(this) {
            // When another row opens, notifyItemChanged rebinds the previous row so it is redrawn.
            if (previousPosition > -1 && previousPosition != swipePosition) {
                recyclerView.adapter!!.notifyItemChanged(previousPosition)
                previousPosition = -1
            }
        }

        // Set on every call, so the next different selection triggers that redraw.
        previousPosition = position
    }

    // Уменьшении количества движения требуемое для фикса view
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 0.1f
    }

    // Добавили пятикратное увеличение скорости
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return defaultValue * 5
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    /**
     * Drag directions are 0, so rows are never reordered.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    /**
     * Subclasses add this holder's buttons to buffer, the first one drawn rightmost. It is called
     * once per position until the cache is cleared.
     */
    abstract fun createButtons(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<SwipeButton>)

    /** The most action buttons a row shows. */
    var maxButtons: Int = Int.MAX_VALUE

    /**
     * Never reached: the swipe threshold (0.5 * buttons * 200) is above a full row width, so a row
     * only opens to show its buttons and is never swiped away.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    inner class SwipeButton(val clickListener: SwipeButtonClickListener) {
        private val paint: Paint = Paint().apply {
            contextRef.get()?.let {
                // SRC_IN fills the icon's opaque pixels with this color; with no context the icon
                // keeps its own colors.
                colorFilter = PorterDuffColorFilter(it.getColor(R.color.disable_variant), PorterDuff.Mode.SRC_IN)
            }
        }
        var bounds: RectF? = null
        var isLeftSide: Boolean = false
        var position = 0

        fun draw(canvas: Canvas, rect: RectF, pos: Int, translationX: Float) {
            contextRef.get()?.let {
                val buttonWidth = dpToPxDefault(24f)
                val buttonHeight = dpToPxDefault(24f)
                // Centres a 24 dp square in rect: for a rect spanning 800..900, x is 850 minus
                // half the icon width.
                val x = (rect.right - rect.left) / 2 - buttonWidth / 2 + rect.left
                val y = (rect.bottom - rect.top) / 2 - buttonHeight / 2 + rect.top

                // A zero translation draws nothing but still records bounds and position.
                if (translationX > 0 || translationX < 0) {
                    val d = AppCompatResources.getDrawable(it, R.drawable.ic_delete)!!
                    // Every button draws the same delete icon. A drawable that is not a bitmap is
                    // drawn into a bitmap of its intrinsic size, or into a 1x1 bitmap when it has
                    // none.
                    val bitmap = if (d is BitmapDrawable && d.bitmap != null) {
                        d.bitmap
                    } else {
                        val bitmap = if (d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
                            Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        } else {
                            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                        }

                        val canvas = Canvas(bitmap)
                        d.setBounds(0, 0, canvas.width, canvas.height)
                        d.draw(canvas)

                        bitmap
                    }

                    canvas.drawBitmap(bitmap, null, RectF(x, y, x + buttonWidth, y + buttonHeight), paint)
                }

                bounds = rect
                position = pos
            }
        }
    }

    interface SwipeButtonClickListener {
        fun onClick(pos: Int, isLeftSide: Boolean)
    }

    companion object {
        /**
         * -1 until a selection happens, then the last selected position; the touch listener
         * ignores events while it is negative.
         */
        var openedPosition = -1
    }
}

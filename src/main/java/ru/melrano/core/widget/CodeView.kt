/*
 * Renders a numeric code field as a row of maxLength cells, one character per cell, in place of
 * the usual EditText look. Construction reads styled attributes into geometry fields and four
 * paints and caps input length at maxLength. onMeasure sizes the view from that cell geometry, and
 * onDraw walks the cells left to right, drawing each cell's shape and its character. When the view
 * is focused, the first empty cell uses the focus paint and may carry a drawn cursor. An 8dp
 * shadow margin is always reserved, whether or not the shadow is enabled.
 */
package ru.melrano.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import app.codeview.ui.CaretToEndListener
import app.codeview.ui.CodeViewLongClickListener
import app.core.util.UiUtils.dpToPx
import androidx.appcompat.widget.AppCompatEditText
import ru.melrano.green_marathon.R
import kotlin.math.min

class CodeView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private val borderPaint = Paint()
    private val focusPaint = Paint()
    private val backgroundPaint = Paint()
    private val cursorPaint = Paint()
    private var shadowRadius = dpToPx(8f, this.context)

    /**
     * Serves as both the input length limit and the number of cells drawn and measured; it
     * defaults to 4.
     */
    private var maxLength = 0
    /**
     * Only STYLE_UNDERLINE and STYLE_SQUARED draw cell shapes; the default 0 draws the characters
     * alone.
     */
    private var drawStyle = 0
    private var cellWidth = 0f
    private var cellHeight = 0f
    private var cornerRadius = 0f
    private var cellSpacing = 0f
    private var shadowEnabled = false
    private var strokeWidth = 0f
    private var activeStrokeWidth = 0f
    private var showCursor = false
    private var cursorWidth = 0f

    init {
        // The view draws its own cells, so the stock background and caret are removed.
        background = null
        movementMethod = null
        isCursorVisible = false
        inputType = InputType.TYPE_CLASS_NUMBER
        setPadding(0, 0, 0, 0)
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CodeView)


        try {
            maxLength = typedArray.getInt(16, 4)
            // This filter keeps the text no longer than the cell count, which onDraw relies on to
            // place every character inside a cell.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            drawStyle = typedArray.getInt(13, 0)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
            cellWidth = typedArray.getDimension(14, 0f)
            cellHeight = typedArray.getDimension(9, 0f)
            cornerRadius = typedArray.getDimension(6, 0f)
            cellSpacing = typedArray.getDimension(10, 0f)
            shadowEnabled = typedArray.getBoolean(7, false)
            strokeWidth = typedArray.getDimension(12, dpToPx(1f, this.context))
            activeStrokeWidth = typedArray.getDimension(18, strokeWidth)
            if (typedArray.hasValue(0)) {
                setTextAppearance(typedArray.getResourceId(0, 0))
            }
            showCursor = typedArray.getBoolean(15, false)
            cursorWidth = typedArray.getDimension(4, dpToPx(1f, this.context))

            borderPaint.isAntiAlias = true
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = strokeWidth
            borderPaint.color = typedArray.getColor(11, this.context.getColor(
                    R.color.disable))

            focusPaint.isAntiAlias = true
            focusPaint.style = Paint.Style.STROKE
            focusPaint.strokeWidth = activeStrokeWidth
            focusPaint.color = typedArray.getColor(17, borderPaint.color)

            backgroundPaint.isAntiAlias = true
            backgroundPaint.style = Paint.Style.FILL
            backgroundPaint.color = typedArray.getColor(5, this.context.getColor(
                    R.color.surface))
            if (shadowEnabled) {
                backgroundPaint.setShadowLayer(shadowRadius, 0f, 0f, typedArray.getColor(8, this.context.getColor(R.color.primary)))
            }

            cursorPaint.isAntiAlias = true
            cursorPaint.style = Paint.Style.FILL
            cursorPaint.strokeWidth = cursorWidth
            cursorPaint.strokeCap = Paint.Cap.ROUND
            cursorPaint.color = typedArray.getColor(3, this.context.getColor(
                    R.color.primary))

            val textPaint = paint
            setWidth(cellWidth.toInt())
            setHeight(cellHeight.toInt())
            // An explicit text size wins. Otherwise the size from the text appearance applied
            // above is kept, and with neither, 14 pixels is used.
            val size = when {
                typedArray.hasValue(1) -> {
                    typedArray.getDimension(1, 0f)
                }
                typedArray.hasValue(0) -> {
                    textPaint.textSize
                }
                else -> 14f
            }
            textPaint.textSize = size
            textPaint.color = typedArray.getColor(2, this.context.getColor(R.color.on_surface))
        } finally {
            typedArray.recycle()
        }

        setOnClickListener(CaretToEndListener(this))
        setOnLongClickListener(CodeViewLongClickListener(view = this))
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val editable = text
        if (editable != null) {
            // Cells start after the left padding, one stroke width and the shadow margin. yRight
            // is the bottom edge of every cell: with cellHeight 48, no padding and an 8px shadow
            // it is 56.
            var xPos = paddingLeft + strokeWidth + shadowRadius
            val yLeft = paddingTop.toFloat()
            val yRight = cellHeight - paddingBottom + shadowRadius
            for (i in 0 until maxLength) {
                // The highlighted cell is the one at index text.length, the next empty cell; once
                // all maxLength cells are filled, no cell is highlighted.
                if (hasFocus() && editable.length == i) {
                    when (drawStyle) {
                        STYLE_UNDERLINE -> {
                            canvas.drawLine(xPos, yRight, xPos + cellWidth, yRight, focusPaint)
                        }
                        STYLE_SQUARED -> {
                            // yPos works out to paddingTop - paddingBottom + shadowRadius. The
                            // rect is inset by half the active stroke so the stroke stays within
                            // the cell: with 48px cells, an 8px shadow, no padding and a 2px
                            // stroke, it spans 9 to 55.
                            val yPos = yLeft + yRight - cellHeight

                            val rect = RectF(
                                xPos,
                                yPos + activeStrokeWidth / 2f,
                                xPos + cellWidth,
                                yRight - activeStrokeWidth / 2f
                            )

                            if (cornerRadius == 0f) {
                                canvas.drawRect(rect, backgroundPaint)
                                canvas.drawRect(rect, focusPaint)
                            } else {
                                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
                                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, focusPaint)
                            }
                            // The cursor is a vertical line at the cell's centre. With cellHeight
                            // 48, text height 20, an 8px shadow and no padding, offset is 18, so
                            // the line runs from 26 to 38.
                            if (showCursor) {
                                val textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
                                val offset = (cellHeight - textHeight + shadowRadius) / 2f
                                canvas.drawLine(xPos + cellWidth / 2f + strokeWidth / 2f, yLeft + offset + shadowRadius, xPos + cellWidth / 2f + strokeWidth / 2f, yRight - offset, cursorPaint)
                            }
                        }
                    }
                } else {
                    if (drawStyle == STYLE_UNDERLINE) {
                        canvas.drawLine(xPos, yRight, xPos + cellWidth, yRight, borderPaint)
                    } else if (drawStyle == STYLE_SQUARED) {
                        val yPos = yLeft + yRight - cellHeight

                        val rect = RectF(
                            xPos,
                            yPos + strokeWidth / 2f,
                            xPos + cellWidth,
                            yRight - strokeWidth / 2f
                        )

                        if (cornerRadius == 0f) {
                            canvas.drawRect(rect, borderPaint)
                            canvas.drawRect(rect, backgroundPaint)
                        } else {
                            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
                            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
                        }
                    }
                }
                // Each character is drawn on its own at the cell centre shifted by the font
                // descent; glyph widths are not measured.
                if (editable.length > i) {
                    val textPaint: Paint = paint
                    val fmPaint: Paint.FontMetrics = textPaint.fontMetrics
                    val xCenter = xPos + cellWidth / 2f
                    val yCenter = yRight - cellHeight / 2f + fmPaint.descent

                    canvas.drawText(editable, i, i + 1, xCenter - fmPaint.descent, yCenter + shadowRadius / 2, paint)
                }
                // The step is truncated to whole pixels: a 40.5px cell with 8px spacing advances
                // 48px.
                xPos += (cellWidth + cellSpacing).toInt().toFloat()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The natural width covers both strokes, maxLength cells with spacing between them, the
        // padding and the shadow margin on each side. For stroke 1, cell 40, spacing 8, four
        // cells, no padding and an 8px shadow it is 2 + 184 + 16 = 202.
        val width = (strokeWidth * 2 + ((cellWidth + cellSpacing) * maxLength - cellSpacing)).toInt() + paddingLeft + paddingRight + shadowRadius.toInt() * 2
        val height = cellHeight.toInt() + paddingTop + paddingBottom + shadowRadius.toInt() * 2
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // An EXACTLY spec replaces the natural size and AT_MOST only shrinks it; either way,
        // onDraw still draws the cells at their configured size.
        val resultWidth: Int = when (widthMode) {
            View.MeasureSpec.EXACTLY -> widthSize
            View.MeasureSpec.AT_MOST -> min(width, widthSize)
            View.MeasureSpec.UNSPECIFIED -> width
            else -> width
        }
        val resultHeight = when (heightMode) {
            View.MeasureSpec.EXACTLY -> heightSize
            View.MeasureSpec.AT_MOST -> min(height, heightSize)
            View.MeasureSpec.UNSPECIFIED -> height
            else -> height
        }
        setMeasuredDimension(resultWidth, resultHeight)
    }

    companion object {
        /**
         * The draw style attribute is compared against these values; any other value draws no cell
         * shapes.
         */
        const val STYLE_UNDERLINE = 1
        const val STYLE_SQUARED = 2
    }
}

/*
 * Draws the view's image through a BitmapShader clipped to a circle with an optional stroked
 * border, or to a rounded rectangle. Each way of setting an image turns it into a Bitmap and calls
 * setupShader. setupShader builds the paints, derives the radii from the view size and border
 * width, and has updateShaderMatrix center-crop the bitmap into the inner rectangle. onSizeChanged
 * reruns the same setup so the radii and matrix follow layout, and onDraw only reads the prepared
 * paints and radii.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import res.AttrRes;

public class CircleImageView extends ImageView {

	/**
	 * shapeType holds one of these; onDraw treats SHAPE_CIRCLE as the circle path and any other
	 * value as the rounded-rectangle path, which draws no border.
	 */
	private static final int SHAPE_CIRCLE = 0;
	private static final int SHAPE_ROUND_RECT = 1;

	private static final int DEFAULT_BORDER_COLOR = Color.WHITE;

	private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

	private BitmapShader shader;
	private Bitmap image;

	private final RectF imageRect = new RectF();
	private final RectF viewRect = new RectF();

	private final Matrix shaderMatrix = new Matrix();
	private final Paint imagePaint = new Paint();
	private final Paint borderPaint = new Paint();

	private int bitmapWidth;
	private int bitmapHeight;

	/**
	 * Both radii are derived in setupShader from the last known view size and borderWidth, and
	 * only onDraw reads them; they stay 0 until a setup has run with an image.
	 */
	private float borderRadius;
	private float circleRadius;

	private int borderColor = DEFAULT_BORDER_COLOR;
	private int borderWidth = 0;
	private int shapeType = SHAPE_CIRCLE;
	public PaintFlagsDrawFilter drawFilter =
			new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);

	/**
	 * 背景半径
	 */
	private int cornerRadius;

	/**
	 * The ImageView super constructor can set a drawable from XML and so reach setupShader before
	 * this class's field initializers and constructor body run, while imageRect and the paints are
	 * still null; isReady false makes setupShader only record pendingSetup, and the constructor
	 * replays it once attributes are read.
	 */
	private boolean isReady;
	private boolean pendingSetup;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The attributes are read by index into the styleable array; with no attribute set,
		// borderWidth is 0, borderColor is white, shape is circle and cornerRadius is 3 px.
		TypedArray a = context.obtainStyledAttributes(attrs, AttrRes.TextViewStyleables.CircleImageview, defStyle, 0);
		borderWidth = a.getDimensionPixelSize(2, 0);
		borderColor = a.getColor(1, DEFAULT_BORDER_COLOR);
		shapeType = a.getInt(4, SHAPE_CIRCLE);
		cornerRadius = a.getDimensionPixelSize(8, 3);
		a.recycle();

		isReady = true;

		if (pendingSetup) {
			setupShader();
			pendingSetup = false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (getDrawable() == null) {
			return;
		}

		borderPaint.setAntiAlias(true);
		borderPaint.setFilterBitmap(true);
		// Both circles are centered on the view (integer halves of width and height); the border
		// is skipped when borderRadius is not positive, for example when the view is narrower than
		// borderWidth.
		if (shapeType == SHAPE_CIRCLE) {
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, imagePaint);
			if (borderRadius > 0) {
				canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
			}
		} else {
			// The rounded rectangle covers the whole view, ignoring borderWidth, while the shader
			// matrix is still offset by borderWidth.
			Rect rectBg = new Rect(0, 0, getWidth(), getHeight());    //the rect of bg
			RectF rectF = new RectF(rectBg);
			canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, imagePaint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new size changes viewRect, the radii and the scale, so the shader is rebuilt for the
		// current image.
		setupShader();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		image = bm;
		setupShader();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		image = toBitmap(drawable);
		setupShader();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		// super.setImageResource has already resolved the drawable, so it is read back with
		// getDrawable and converted the same way as in setImageDrawable.
		image = toBitmap(getDrawable());
		setupShader();
	}

	/**
	 * A BitmapDrawable gives back its own bitmap. A ColorDrawable, or a drawable without an intrinsic
	 * size, is rendered as 1x1, and other drawables at their intrinsic size. On OutOfMemoryError this
	 * returns null, and setupShader then keeps the previous shader.
	 */
	private Bitmap toBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		try {
			Bitmap bitmap;
			if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
				bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
			} else {
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
			}
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		} catch (OutOfMemoryError outOfMemoryError) {
			return null;
		}
	}

	/**
	 * Needs a non-null image; with none it returns before touching the paints, so whatever was
	 * drawn last stays configured.
	 */
	private void setupShader() {
		if (!isReady) {
			pendingSetup = true;
			return;
		}

		if (image == null) {
			return;
		}

		shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		imagePaint.setAntiAlias(true);
		imagePaint.setShader(shader);

		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);

		bitmapHeight = image.getHeight();
		bitmapWidth = image.getWidth();

		viewRect.set(0f, 0f, getWidth(), getHeight());

		// The border stroke is centered on borderRadius. For a 100x80 view with borderWidth 4:
		// borderRadius = min(38, 48) = 38, imageRect is (4,4,96,76), 92x72, so circleRadius = 36
		// and the 4 px stroke spans radii 36 to 40.
		borderRadius = Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2);

		imageRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
		circleRadius = Math.min(imageRect.height() / 2, imageRect.width() / 2);

		updateShaderMatrix();
		invalidate();
	}

	/**
	 * Center-crop: scale so the bitmap covers imageRect on both axes, then shift it so the
	 * overflow is split evenly.
	 */
	private void updateShaderMatrix() {
		float scale;
		float dx = 0;
		float dy = 0;

		shaderMatrix.set(null);

		// Cross-multiplied aspect test: true when the bitmap is relatively wider than imageRect,
		// so height decides the scale and x is offset. Bitmap 400x200 into 100x100: 40000 > 20000,
		// scale = 0.5, dx = (100 - 200) * 0.5 = -50.
		if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
			scale = imageRect.height() / (float) bitmapHeight;
			dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
		} else {
			scale = imageRect.width() / (float) bitmapWidth;
			dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
		}

		shaderMatrix.setScale(scale, scale);
		// Offsets are rounded by adding 0.5 and casting, which truncates toward zero, so dx -50
		// becomes -49; borderWidth then moves the image inside the border.
		shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
		shader.setLocalMatrix(shaderMatrix);
	}
}

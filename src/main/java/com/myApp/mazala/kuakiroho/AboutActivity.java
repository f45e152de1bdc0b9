/*
 * Shows the about screen: lays its scrolling content edge to edge under the system bars, pads it
 * by the inset sizes, and shows the developer photo with rounded corners. The photo is clipped by
 * drawing it through a bitmap shader into a rounded rectangle on a new bitmap. That bitmap is set
 * on the image view and is then also handed to Glide, with a size override equal to its own
 * dimensions and a center crop.
 */
package com.myApp.mazala.kuakiroho;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_layout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        final ScrollView scrollView = findViewById(R.id.scrollView);
        // These flags let the content draw behind the status and navigation bars, so the insets
        // listener below has to add padding to keep the content clear of them.
        scrollView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ViewCompat.setOnApplyWindowInsetsListener(scrollView, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                scrollView.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
                // Consuming the insets keeps them from being passed further down the view tree, so
                // the bars are accounted for only by this padding.
                return insets.consumeSystemWindowInsets();
            }
        });

        ImageView developerImage = findViewById(R.id.developerImage);
        // The corner radius is 50 density-independent units converted to pixels; at a density
        // scale of 2 it is 100 px.
        final int radius = (int) (MethodUtils.screenDensityScale(this) * 50);
        BitmapDrawable drawable = (BitmapDrawable)ContextCompat.getDrawable(this, R.drawable.developer_photo);
        if(drawable != null) {
            try {
                Bitmap bitmap = drawable.getBitmap();
                // The new bitmap has the same size and config as the source, so the shader maps
                // the photo onto it pixel for pixel.
                Bitmap imageRounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Canvas canvas = new Canvas(imageRounded);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
                canvas.drawRoundRect((new RectF(0, 0, bitmap.getWidth(),bitmap.getHeight())), radius, radius, paint);
                developerImage.setImageBitmap(imageRounded);

                RequestOptions options = new RequestOptions();
                options = options.override(imageRounded.getWidth(), imageRounded.getHeight());
                Glide.with(this)
                        .load(imageRounded)
                        .apply(options.centerCrop())
                        .into(developerImage);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            // When the drawable cannot be loaded, the image view is removed from the layout and
            // takes no space.
            developerImage.setVisibility(View.GONE);
        }
    }
}

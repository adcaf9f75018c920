/*
 * Custom view that draws a fixed panel with a scaled picture and text, and adds one term of the
 * alternating series 1-1/3+1/5-… to a running sum on every redraw, showing four times that sum.
 * Touches cycle a shared mode through 0, 1 and 2. In mode 1, onDraw calls invalidate, so frames
 * and terms keep coming; mode 2 stops that, and returning to 0 clears the count and sum. Each
 * touch also requests one redraw, so any redraw adds a term, whatever the mode.
 */
package jp.raltarex.wuena.mygreraieng;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyGreraiEng extends View{
    private Bitmap bitmap1 = null;
    /**
     * Touch mode, kept in 0..2 by onTouchEvent; only 1 keeps redrawing.
     */
    int flag = 0;
    /**
     * Number of terms summed so far; onDraw increments it before adding the term.
     */
    int ct = 0;
    /**
     * s is the partial sum of the series, and pai is four times s.
     */
    double s , pai;
    int count;

    public MyGreraiEng(Context context) {
        super(context);
        init(context);
    }

    public MyGreraiEng(Context context, AttributeSet attrs){
        super(context,attrs);
        init(context);
    }

    public MyGreraiEng(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init(context);
    }

    private void init(Context context){
        Resources res = context.getResources();
        bitmap1 = BitmapFactory.decodeResource(res, R.drawable.gregory);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();

        paint.setColor(Color.BLUE);
        paint.setAlpha(50);
        // The panel is placed relative to the view centre: in a 1080-wide view, left is
        // 540-340=200 and right is 540-360+700=880.
        canvas.drawRect(getWidth()/2-360+20,getHeight()/2-600+10,getWidth()/2-360+700,getHeight()/2-600+1190,paint);

        paint.setAlpha(10000);
        paint.setColor(Color.BLUE);
        // Draws each edge three times, stepping one pixel inward each pass, to give a border three
        // pixels thick.
        for(int i = 0 ; i < 3 ; i++){
            canvas.drawLine(getWidth()/2-360+20+i,getHeight()/2-600+10+i,getWidth()/2-360+20+i,getHeight()/2-600+1190-i,paint);
            canvas.drawLine(getWidth()/2-360+20+i,getHeight()/2-600+1190-i,getWidth()/2-360+700-i,getHeight()/2-600+1190-i,paint);
            canvas.drawLine(getWidth()/2-360+700-i,getHeight()/2-600+1190-i,getWidth()/2-360+700-i,getHeight()/2-600+10+i,paint);
            canvas.drawLine(getWidth()/2-360+700-i,getHeight()/2-600+10+i,getWidth()/2-360+20+i,getHeight()/2-600+10+i,paint);
        }



        float scaleX = 1 ;
        float scaleY = 1 ;
        // Scales the bitmap by 320/dpi, so dpi 480 gives a factor of about 0.667; without a
        // recorded density the bitmap is drawn unscaled.
        if(MainActivity.densityDpi != 0) {
            scaleX = (float)( 320.0/MainActivity.densityDpi);
            scaleY = (float)( 320.0/MainActivity.densityDpi);
        }
        Matrix m1 = new Matrix();
        m1.postScale(scaleX,scaleY);
        Bitmap new_bmp = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), m1, true);
        if(new_bmp != null) canvas.drawBitmap(new_bmp, getWidth()/2-360+245, getHeight()/2-600+150, paint);


        paint.setTextSize(40);
        canvas.drawText( "【Gregory・Leibniz`s formula】" , getWidth()/2-360+80+35-40 , getHeight()/2-600+80 , paint );
        paint.setTextSize(35);
        canvas.drawText( "（Find an Approximation of Pi）" , getWidth()/2-360+185-70 , getHeight()/2-600+130 , paint );
        paint.setColor(Color.BLUE);
        paint.setTextSize(30);
        canvas.drawText( "Copyright(C) Example Author 2021.9.2" , getWidth()/2-360+150 , getHeight()/2-600+1130 , paint );


        // Term ct has denominator 2*ct-1 and is added when ct is odd, subtracted when even: ct=1
        // gives pai=4, ct=2 gives about 2.667, ct=3 about 3.467.
        ct++ ;
        if(ct%2 == 1) s = s + 1 / (double)(ct*2-1) ;
        else if(ct%2 == 0) s = s - 1 / (double)(ct*2-1) ;
        pai = s * 4 ;

        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        canvas.drawText( "Number of terms = " + ct , getWidth()/2-360+40 , getHeight()/2-600+510 , paint );
        canvas.drawText( "Approximation of pi" , getWidth()/2-360+40 , getHeight()/2-600+590 , paint );
        canvas.drawText( "＝ 4（1-1/3+1/5-1/7+1/9 ･･･）" , getWidth()/2-360+100 , getHeight()/2-600+640 , paint );
        paint.setColor(Color.BLUE);
        canvas.drawText( "＝ " + pai , getWidth()/2-360+100 , getHeight()/2-600+690 , paint );
        paint.setColor(Color.BLACK);
        canvas.drawText( "Pi π" , getWidth()/2-360+40 , getHeight()/2-600+790 , paint );
        canvas.drawText( "＝ 3.1415926535897932･･･" , getWidth()/2-360+100 , getHeight()/2-600+840 , paint );
        paint.setTextSize(30);
        canvas.drawText( "Touch the screen to activate." , getWidth()/2-360+50 , getHeight()/2-600+950, paint );
        canvas.drawText( "Touch the screen again to stop the auto." , getWidth()/2-360+50 , getHeight()/2-600+990, paint );
        canvas.drawText( "If you touch it further,it will be initialized." , getWidth()/2-360+50 , getHeight()/2-600+1030, paint );
        canvas.drawText( "When the screen goes dark,touch the title bar !" , getWidth()/2-360+50 , getHeight()/2-600+1070, paint );


        // Requesting another frame from inside onDraw is what drives the automatic run while the
        // mode is 1.
        if( flag == 1) invalidate();

    }


    @Override
    public boolean onTouchEvent(MotionEvent e){

        // Advances the mode 0→1→2→0; entering 0 resets the series, so the next draw starts again
        // at one term.
        flag++ ; flag %= 3 ;
        if(flag == 0) {ct = 0;s=0;}

        invalidate();
        // Returning false declines the gesture, so later events of the same touch are not
        // delivered here and the mode advances once per press.
        return false ;
    }

}

/*
 * Shows a splash screen for about five and a half seconds, then opens MainActivity and closes
 * itself. onCreate starts a worker thread that raises progressStatus by 4 every 200 ms. That
 * thread posts each new value to the progress bar through the main-thread handler. The same
 * handler holds delayed runnables that rewrite the status line on a fixed schedule. The last of
 * them launches the menu, and onDestroy clears the handler so no queued step runs after the
 * activity is gone.
 */
package com.welraro.lagubola;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FirstScreen extends Activity  {
	
    private ProgressBar progressBar;  
    private int progressStatus = 0;  
  
    /**
     * Created on the main thread while the activity is built, so it is bound to the main looper.
     * Every runnable posted here, from the worker thread or from onCreate, runs on the UI thread,
     * where views may be touched.
     */
    private Handler handler = new Handler();  
    TextView statusText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
		  
        super.onCreate(savedInstanceState);  
        
        setContentView(R.layout.splash);  
        // The inner runnables capture this local variable, so progress updates go to the bar found
        // in the splash layout.
        final ProgressBar progressBar = findViewById(R.id.progressBar1);  
        // Start long running operation in a background thread  
        new Thread(new Runnable() {  
            public void run() {  
                // Starting from 0 in steps of 4, the loop runs 25 times (4 × 25 = 100). With a 200
                // ms sleep per pass it ends after about 5000 ms, shortly before the 5400 ms switch
                // to the menu.
                while (progressStatus < 100) {  
                    progressStatus += 4;  
                    // Update the progress bar  
                    handler.post(new Runnable() {  
                        public void run() {  
                            progressBar.setProgress(progressStatus);  
                                          }  
                    });  
                    try {  
                        // Sleep for 200 milliseconds.   
                        //Just to display the progress slowly  
                        Thread.sleep(200);  
                    } catch (InterruptedException e) {  
                        // An interrupt only prints the trace; the loop goes on with the next step.
                        e.printStackTrace();  
                    }  
                }  
            }  
        }).start();  

     
      statusText    = findViewById(R.id.textView1); 
  
      // Every delay below counts from this point in onCreate, not from the previous message. For
      // example, the text at 700 ms appears 200 ms after the one at 500 ms. Each message replaces
      // the text before it.
      handler.postDelayed(new Runnable(){  //# 1
    		@Override
    		public void run() {
    			statusText.setText("Initialing....../database");
    	
    				   }
    				     }, 500);
      handler.postDelayed(new Runnable(){ //"#2"
  		@Override
  		public void run() {
  			statusText.setText("Initialing....../Create Aplication");
  				      
  		}
  	}, 700);
      handler.postDelayed(new Runnable(){ //# 3
    		@Override
    		public void run() {
    			statusText.setText("Initialing....../database");
    	
    				   }
    				     }, 900);
      handler.postDelayed(new Runnable(){ //# 4
    		@Override
    		public void run() {
    			statusText.setText("Initialing....../raw");
    	
    				   }
    				     }, 1100);
      handler.postDelayed(new Runnable(){ //# 5
    		@Override
    		public void run() {
    			statusText.setText("Initialing....../image");
    	
    				   }
    				     }, 1300);
      handler.postDelayed(new Runnable(){ //#6
    		@Override
    		public void run() {
    			statusText.setText("Initialing....../id_device");
    	
    				   }
    				     }, 1500);
      handler.postDelayed(new Runnable(){ //# 7
  		@Override
  		public void run() {
  			statusText.setText("Initialing....../screen005f");
  	
  				   }
  				     }, 1700);
        handler.postDelayed(new Runnable(){ //# 8
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../developer_key");
      	
      				   }
      				     }, 1900);
        handler.postDelayed(new Runnable(){ //# 9
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../com.example.app");
      	
      				   }
      				     }, 2200);
        handler.postDelayed(new Runnable(){ //#10
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../animation");
      	
      				   }
      				     }, 2400);
        handler.postDelayed(new Runnable(){ //#11
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../assets");
      	
      				   }
      				     }, 2600);
        handler.postDelayed(new Runnable(){ //# 12
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../freeware");
      	
      				   }
      				     }, 2900);
        handler.postDelayed(new Runnable(){ //#13
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../perangkat");
      	
      				   }
      				     }, 3100);
        handler.postDelayed(new Runnable(){ //# 14
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../android_terditeksi");
      	
      				   }
      				     }, 3300);
        handler.postDelayed(new Runnable(){ //#15
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../aplication_runnable");
      	
      				   }
      				     }, 3500);
        handler.postDelayed(new Runnable(){ //#16
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../android_proggress");
      	
      				   }
      				     }, 3700);
        handler.postDelayed(new Runnable(){ //#17
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../application_start");
      	
      				   }
      				     }, 3900);
        handler.postDelayed(new Runnable(){ //#18
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../komplit.");
      	
      				   }
      				     }, 4000);
        handler.postDelayed(new Runnable(){ //#19
      		@Override
      		public void run() {
      			statusText.setText("Initialing....../komplit..");
      	
      				   }
      				     }, 4200);
        handler.postDelayed(new Runnable(){ //#20
    		@Override
    		public void run() {
    			statusText.setText("Initialing....../komplit...");
    	
    				   }
    				     }, 4500);
        handler.postDelayed(new Runnable(){ //#21
    		@Override
    		public void run() {
    			statusText.setText("Initialing....../komplit....");
    	
    				   }
    				     }, 4700);
        handler.postDelayed(new Runnable(){ //#22
    		@Override
    		public void run() {
    			statusText.setText("Initialing....../komplit......");
    	
    				   }
    				     }, 4900);

      handler.postDelayed(new Runnable(){ //#23
  		@Override
  		public void run() {
  			// Final credit line, centred. It stays on screen for the last 200 ms before the switch
  			// at 5400 ms.
  			statusText.setText("Lagu Anak By: Example Labs  v.1.0 ");
  			statusText.setGravity(Gravity.CENTER);
  				   }
  				     }, 5200);
  		// Largest delay, so it runs last. It starts MainActivity, turns off the transition
  		// animation with (0, 0) and finishes the splash so that Back from the menu does not return
  		// to it.
  		handler.postDelayed(new Runnable(){
  			@Override
  			public void run() {

	    // go to menu
  				startActivity(new Intent(getBaseContext(), MainActivity.class));
  				overridePendingTransition(0, 0);
  				finish();
  			
  		}
  	}, 5400);
	

}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash early drops the pending texts and the switch to the menu.
		handler.removeCallbacksAndMessages(null);
	}
}

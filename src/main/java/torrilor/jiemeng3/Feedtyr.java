/*
 * Feedback screen built on the jianyiactivity layout; the button shows a thank-you toast and then
 * closes the activity.
 */
package torrilor.jiemeng3;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Feedtyr extends Activity {
    EditText help_feedback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jianyiactivity);

            Button but_help_feedback = findViewById(R.id.but_help_feedback);
            help_feedback = findViewById(R.id.help_feedback);

            but_help_feedback.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    //获取编辑框内容
                    help_feedback.getText().toString();

                        try {
                            Toast.makeText(Feedtyr.this, "感谢您的反馈。", Toast.LENGTH_SHORT).show();
                            // finish comes after the toast is shown, so the message outlives the
                            // screen; failures here are only printed.
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                }

            });
        }


    }

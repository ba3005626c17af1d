/*
 * FragmentActivity base that inflates a shared layout with a header TextView and offers the same
 * single, reused Toast as BaseActivity. onCreate must run before initViews or setHeadertitle,
 * because both write to the header view that onCreate looks up. initViews shows a service's
 * description as the header, while setHeadertitle sets arbitrary text. The toast is cancelled in
 * onStop.
 */
package com.ats.android.qassim.student.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;

public class BaseFragmentActivity extends FragmentActivity
{
    private Toast toast;
    private TextView textViewServiceName;
	protected void initViews(EnableServiceEntity item)
    {
        textViewServiceName.setText(item.getServiceDesc());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment_activity_layout);
        // Until this lookup runs the header field is null, so subclasses must call super.onCreate
        // before setting any title.
        textViewServiceName = (TextView) findViewById(R.id.textViewServiceName);
    }
	public void showToast(int resourceId)
	{
        // Reusing one Toast means a second message replaces the first instead of waiting behind
        // it.
        if (toast == null)
            toast = Toast.makeText(getBaseContext(), resourceId, Toast.LENGTH_LONG);
		else
            toast.setText(resourceId);

        toast.show();
    }
    @Override
    protected void onStop()
    {
        super.onStop();

        if (toast != null)
            toast.cancel();
    }
	public void showToast(String message)
	{
        if (toast == null)
            toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
		else
            toast.setText(message);

        toast.show();
	}

    public void setHeadertitle(String title){
        textViewServiceName.setText(title);
    }
}

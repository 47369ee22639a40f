// Stand-in for the ad network's loader (see README): a toast names the ad it would show.
package cmm.ads;

import android.content.Context;
import android.widget.Toast;

public class AdLoader {
	private final Context context;
	private final String name;

	public AdLoader(Context context, String name) {
		this.context = context.getApplicationContext();
		this.name = name;
	}

	public void show() {
		Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
	}

	public void showWall() {
		Toast.makeText(context, "App wall", Toast.LENGTH_SHORT).show();
	}
}

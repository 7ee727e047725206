/*
 * Robolectric base that drives the app the way Android would: launch builds main, lets the main
 * looper run, then creates whichever activity main started; next does the same for each later
 * start. Before each test, clipsByName maps every asset clip in the four voice folders so that
 * each MediaPlayer source the app sets is recorded in clips under its asset name. Helpers read and
 * write the app's internal files, find views by the name of their resource id, and queue user
 * actions on the main looper.
 */
package lorravo.zarificarpet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part under Robolectric: it creates the activities that the app starts, and knows each voice clip by name. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
	/** The clips that the app loaded, in order, as m-t/raj.mp3 and so on. */
	protected final List<String> clips = new ArrayList<>();

	/**
	 * Runs before each test so every test starts with the same name maps.
	 */
	@Before
	public void clipsByName() throws Exception {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		Map<Long, String> byOffset = new HashMap<>();
		Map<DataSource, String> byName = new HashMap<>();
		for (String voice : new String[] {"m-t", "m-f", "w-t", "w-f"})
			for (String clip : assets.list(voice)) {
				try (AssetFileDescriptor fd = assets.openFd(voice + "/" + clip)) {
					// Each asset opened as a descriptor has its own start offset, so the offset
					// alone is enough to name the clip.
					byOffset.put(fd.getStartOffset(), voice + "/" + clip);
				}
				byName.put(DataSource.toDataSource(voice + "/" + clip), voice + "/" + clip);
			}
		// Sources given as a descriptor and sources given as an asset path both map back to the
		// same name.
		DataSource.setFileDescriptorTransform((fd, offset) -> byOffset.get(offset));
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			clips.add(byName.get(source));
			// Every clip reports a duration of 100 ms and no preparation delay, so playback only
			// has to wait 100 ms per clip.
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
	}

	static void idle() {
		// Advances the main looper 50 ms and runs what falls due, enough for the 5 ms layout polls
		// to finish.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
	}

	/** Starts the app from its launcher and returns the screen that it opens. */
	static Activity launch() {
		Activity launcher = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return next();
	}

	/** Creates the activity that the app started last, as Android would. */
	static Activity next() {
		// Takes the next start intent recorded by the shadow application and builds that class
		// with the same intent.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		try {
			Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			idle();
			return a;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	static void write(String name, String text) throws Exception {
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(String name) throws Exception {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	/** Writes code.txt with the given records (a type letter and four digits each), coded with the key 2 and 3. */
	static void map(String... records) throws Exception {
		// Each record becomes five characters: the type letter's position in the string, then each
		// digit with odd and even swapped (0 to 1, 1 to 0), with 20 added to the first digit and
		// 24 to the third; "J0001" becomes "3E1I0".
		StringBuilder code = new StringBuilder("00000000200000003000");
		for (String r : records) {
			code.append("ABGJDCEFHI".indexOf(r.charAt(0)));
			for (int i = 1; i < 5; i++) {
				int d = r.charAt(i) - '0';
				code.append((char) ('0' + (d % 2 == 1 ? d - 1 : d + 1) + (i == 1 ? 20 : i == 3 ? 24 : 0)));
			}
		}
		write("code.txt", code.toString());
	}

	static <T extends View> T view(Activity a, String id) {
		return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
	}

	static String text(Activity a, String id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	static void click(Activity a, String id) {
		view(a, id).performClick();
	}

	/** Runs the action on the main thread once the condition holds, as a user acting while the app runs. */
	static void when(BooleanSupplier condition, Runnable action) {
		// Rechecks every 1 ms on the main looper, so the action runs once, mid-playback, while the
		// app's loop is pumping messages.
		Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			public void run() {
				if (condition.getAsBoolean())
					action.run();
				else
					h.postDelayed(this, 1);
			}
		});
	}
}

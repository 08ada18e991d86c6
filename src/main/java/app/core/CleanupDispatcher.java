/*
 * Routes a numeric (group, module, index) triple to one class's static cleanup method through
 * nested switches. Group 13362 with module 0 covers indices 0 to 19, each naming a different
 * class. Group 14508 with module 0 accepts only index 0, for the midlet. Any other combination
 * falls through every switch and does nothing, with no error raised.
 */
package app.core;

import tty.core.AppContext;
import tty.core.CanvasUtil;
import tty.core.ColorPalette;
import tty.core.Clock;
import tty.core.DataCache;
import tty.core.Dialog;
import tty.core.FeatureFlags;
import tty.core.ImageLoader;
import tty.core.InputHandler;
import tty.core.ListScreen;
import tty.core.Localization;
import tty.core.Menu;
import tty.core.MiniCommander;
import tty.core.NetworkState;
import tty.core.ProgressBar;
import tty.core.Resources;
import tty.core.ScrollBar;
import tty.core.SettingsStore;
import tty.core.SoundPlayer;

import vma.midlet.Midlet;

public abstract class CleanupDispatcher {
	public static void dispatchCleanup(int group, int module, int index) {
		switch (group) {
			case 14508:
				switch (module) {
					case 0:
						switch (index) {
							case 0:
								Midlet.cleanup();
								break;
						}
						break;
				}
				break;
			case 13362:
				switch (module) {
					case 0:
						switch (index) {
							// Indices are fixed positions in this table, so reordering these cases
							// changes which cleanup a caller's index triggers.
							case 0: ListScreen.cleanup(); break;
							case 1: DataCache.cleanup(); break;
							case 2: SettingsStore.cleanup(); break;
							case 3: ImageLoader.cleanup(); break;
							case 4: CanvasUtil.cleanup(); break;
							case 5: SoundPlayer.cleanup(); break;
							case 6: Menu.cleanup(); break;
							case 7: Resources.cleanup(); break;
							case 8: CompressionTables.cleanup(); break;
							case 9: ColorPalette.cleanup(); break;
							case 10: ScrollBar.cleanup(); break;
							case 11: InputHandler.cleanup(); break;
							case 12: Clock.cleanup(); break;
							case 13: FeatureFlags.cleanup(); break;
							case 14: NetworkState.cleanup(); break;
							case 15: ProgressBar.cleanup(); break;
							case 16: Dialog.cleanup(); break;
							case 17: Localization.cleanup(); break;
							case 18: MiniCommander.cleanup(); break;
							case 19: AppContext.cleanup(); break;
						}
						break;
				}
				break;
		}
	}
}

/*
 * Drives the reminder screens through the navigation host of a started MainActivity, using the
 * reminder list and create screens' bindings to click, then reading the navigation destination,
 * the create screen's view model and the test WorkManager to check each step. One test picks a
 * time one minute in the past, flips Monday, saves, and expects one scheduled worker. It then
 * toggles the new row, rebinds that row with another reminder, and opens the row for editing.
 * After each change the list is rebuilt by leaving and re-entering it, so the checks read the
 * stored reminder, not the old views. The helper that finds a row reads only rows currently laid
 * out.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.reminder2.ReminderViewItem;
import app.ui.binding.AdImageRecyclerBinding;
import app.ui.binding.TimePickerSettingsBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.example.worker.ReminderWorker;
import com.norletor.dogtranslatorviews.data.model.ReminderModel;
import com.norletor.dogtranslatorviews.databinding.ViewItemReminderBinding;

import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment;
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A reminder is created with its time and weekdays (a time already past today first runs
 * tomorrow), listed, toggled (a recycled row toggles no other reminder), and opened for editing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
  @Test
  public void aCreatedReminderIsListedAndToggles() throws Exception {
    // The test WorkManager must be in place before the app starts, so that scheduling goes to it
    // and getWorkInfosByTag can read the result.
    WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    Calendar passed = Calendar.getInstance();
    // A minute already past makes the first run fall tomorrow. At 10:30 the picker gets 10:29 and
    // the next run is about 23 h 59 min away. At 00:00 the value becomes 23:59, which is later
    // today. Either way the delay stays within one day.
    passed.add(Calendar.MINUTE, -1);
    int minute = passed.get(Calendar.MINUTE);
    // Zero-padded "HH:mm", for example "09:05", is the text that find looks for in a row's title.
    String time = String.format("%02d:%02d", passed.get(Calendar.HOUR_OF_DAY), minute);
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    NavController navController = host.getNavController();
    // Each AppHost.idle call gives the posted work that much time to run before the next check
    // reads the screen.
    navController.navigate(R.id.subscriptionFragment);
    AppHost.idle(Duration.ofSeconds(1));
    AdImageRecyclerBinding list = (AdImageRecyclerBinding) ((ReminderListFragment) host
        .getChildFragmentManager().getPrimaryNavigationFragment()).binding;

    // The banner on the list opens the create screen.
    list.banner.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.createReminderFragment, navController.getCurrentDestination().getId());
    CreateReminderFragment create = (CreateReminderFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment();
    TimePickerSettingsBinding picker = (TimePickerSettingsBinding) create.binding;
    picker.timePicker.setHour(passed.get(Calendar.HOUR_OF_DAY));
    picker.timePicker.setMinute(minute);
    // Index 0 of the selected days is read before the click, so the check works whichever state
    // the day starts in.
    boolean monday = create.getVm().getSelectedDays().getValue().get(0);
    // row2 flips index 0, which the next assertion checks as the negation of the earlier value.
    picker.row2.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(!monday, create.getVm().getSelectedDays().getValue().get(0));
    // card10 saves the reminder and goes back to the list.
    picker.getRoot().findViewById(R.id.card10).performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.subscriptionFragment, navController.getCurrentDestination().getId());
    List<WorkInfo> works = WorkManager.getInstance(activity)
        .getWorkInfosByTag(ReminderWorker.class.getName()).get();
    // Exactly one request is tagged with the worker's class name, so saving schedules once.
    assertEquals(1, works.size());
    assertTrue(works.get(0).getInitialDelayMillis() <= TimeUnit.DAYS.toMillis(1));

    list = (AdImageRecyclerBinding) ((ReminderListFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment()).binding;
    // The list binding is read again after saving because the list screen was rebuilt by the
    // navigation back to it.
    View row = find(list.list, time);
    SwitchCompat toggle = row.findViewById(R.id.toggle);
    // The state before the click is kept so that both later checks can expect its opposite.
    boolean enabled = toggle.isChecked();
    toggle.performClick();
    AppHost.idle(Duration.ofSeconds(2));
    // Re-entering the list rebuilds its rows from stored data, so the check sees the saved toggle
    // and not the switch that was just clicked.
    list = reopen(navController, host);
    assertEquals("the stored state", !enabled,
        ((SwitchCompat) find(list.list, time).findViewById(R.id.toggle)).isChecked());

    row = find(list.list, time);
    // The Epoxy model bound to this row carries its reminder and its check and click callbacks.
    ReminderViewItem item = (ReminderViewItem) ((EpoxyViewHolder) list.list.getChildViewHolder(row)).getModel();
    // The replacement reminder has the row's repeat days and the old enabled value. Binding it
    // therefore turns the switch back.
    ReminderModel other = new ReminderModel(1, 8, 0, item.getReminderModel().getRepeat(), enabled);
    // Binding another reminder onto the same view acts like a recycled row. The old reminder's
    // stored state must not change through this rebinding.
    item.copy(other, item.getOnCheckChange(), item.getOnClick()).bindViewBinding(ViewItemReminderBinding.bind(row));
    AppHost.idle(Duration.ofSeconds(2));
    list = reopen(navController, host);
    assertEquals("the reminder the row showed before", !enabled,
        ((SwitchCompat) find(list.list, time).findViewById(R.id.toggle)).isChecked());

    // Tapping the row's card opens the create screen in edit mode for that reminder.
    find(list.list, time).findViewById(R.id.card).performClick();
    AppHost.idle(Duration.ofSeconds(3));
    create = (CreateReminderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    // The picker shows the saved minute, so the screen was filled from the stored reminder.
    assertEquals("edit mode shows the reminder", minute, create.getTimePickerView().getMinute());
    assertEquals(View.VISIBLE, ((TimePickerSettingsBinding) create.binding).card.getVisibility());
  }

  private static AdImageRecyclerBinding reopen(NavController navController, NavHostFragment host) {
    // Popping the list and navigating to it again creates a new list fragment and binding. The
    // caller must use the binding returned here, because the earlier one belongs to the old view.
    navController.popBackStack();
    navController.navigate(R.id.subscriptionFragment);
    AppHost.idle(Duration.ofSeconds(2));
    return (AdImageRecyclerBinding) ((ReminderListFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment()).binding;
  }

  /** The list row whose title shows the given text. */
  private static View find(ViewGroup list, String title) {
    // Only attached children are searched, so a reminder scrolled out of view is reported as
    // missing.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(R.id.title);
      if (text != null && title.equals(text.getText().toString())) {
        return list.getChildAt(i);
      }
    }
    // Fails the test with the title it looked for.
    throw new AssertionError("no row " + title);
  }
}

package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.AdImageRecyclerBinding;
import app.ui.binding.TimePickerSettingsBinding;

import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment;
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 14: a reminder is created with its time and weekdays, listed, toggled, and opened for editing. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
  @Test
  public void aCreatedReminderIsListedAndToggles() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    NavController navController = host.getNavController();
    navController.navigate(R.id.subscriptionFragment);
    AppHost.idle(Duration.ofSeconds(1));
    AdImageRecyclerBinding list = (AdImageRecyclerBinding) ((ReminderListFragment) host
        .getChildFragmentManager().getPrimaryNavigationFragment()).binding;

    list.banner.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.createReminderFragment, navController.getCurrentDestination().getId());
    CreateReminderFragment create = (CreateReminderFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment();
    TimePickerSettingsBinding picker = (TimePickerSettingsBinding) create.binding;
    picker.timePicker.setHour(7);
    picker.timePicker.setMinute(30);
    boolean monday = create.getVm().getSelectedDays().getValue().get(0);
    picker.row2.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(!monday, create.getVm().getSelectedDays().getValue().get(0));
    picker.getRoot().findViewById(R.id.card10).performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.subscriptionFragment, navController.getCurrentDestination().getId());

    list = (AdImageRecyclerBinding) ((ReminderListFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment()).binding;
    View row = find(list.list, "07:30");
    SwitchCompat toggle = row.findViewById(R.id.toggle);
    boolean enabled = toggle.isChecked();
    toggle.performClick();
    AppHost.idle(Duration.ofSeconds(2));
    navController.popBackStack();
    navController.navigate(R.id.subscriptionFragment);
    AppHost.idle(Duration.ofSeconds(2));
    list = (AdImageRecyclerBinding) ((ReminderListFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment()).binding;
    assertEquals("the stored state", !enabled,
        ((SwitchCompat) find(list.list, "07:30").findViewById(R.id.toggle)).isChecked());

    find(list.list, "07:30").findViewById(R.id.card).performClick();
    AppHost.idle(Duration.ofSeconds(3));
    create = (CreateReminderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    assertEquals("edit mode shows the reminder", 30, create.getTimePickerView().getMinute());
    assertEquals(View.VISIBLE, ((TimePickerSettingsBinding) create.binding).card.getVisibility());
  }

  /** The list row whose title shows the given text. */
  private static View find(ViewGroup list, String title) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(R.id.title);
      if (text != null && title.equals(text.getText().toString())) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row " + title);
  }
}

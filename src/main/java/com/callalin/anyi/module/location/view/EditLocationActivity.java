/*
 * Screen for naming a community at a chosen location and submitting it. The Location arrives in
 * the intent under its class's simple name, and a CreateCommunityRequest is prepared from its id
 * and name at start. The top bar's first button calls submit, which checks and sends the edited
 * name. On success, showMessage notifies listeners over EventBus and closes the screen.
 */
package com.callalin.anyi.module.location.view;

import android.widget.EditText;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.Location;
import com.callalin.anyi.module.location.presenter.LocationPresenter;
import com.callalin.anyi.request.CreateCommunityRequest;

import common.base.BaseActivity;
import common.event.CreateCommunityEvent;
import common.event.UnusedEventC;
import common.utils.ContactNameFormatter;
import common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

public class EditLocationActivity extends BaseActivity implements EditLocationView {


	private boolean fromHome;
	private Location location;
	private LocationPresenter presenter;
	private EditText nameEdit;
	private CreateCommunityRequest request;

	@Override
	public void initParmers() {
		fromHome = getIntent().getBooleanExtra("intent_key_is_from_homefragment", false);
		location = (Location) getIntent().getSerializableExtra(Location.class.getSimpleName());
		presenter = new LocationPresenter(this);
		// Built here so that submit only has to swap in the edited name; the intent must carry the
		// location.
		request = new CreateCommunityRequest(location.getId(), location.getName(), "true");
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_edit_location);
		nameEdit = (EditText) findViewById(R.id.et_location);
	}

	@Override
	public void initValues() {
		nameEdit.setText(location.getName());
		getTopbar().setOnControlOneListener(new EditLocationTopbarListener(this));
	}

	@Override
	public void releaseOnDestory() {
	}

	@Override
	public void onClickable(int i) {
	}

	final void submit() {
		// An empty name stops here with a toast; otherwise the trimmed text replaces the request's
		// name.
		if (ContactNameFormatter.isEmpty(nameEdit)) {
			ToastUtils.showToast(this, "请填写社区名称");
		} else {
			String name = nameEdit.getText().toString().trim();
			request.setName(name);
			presenter.createCommunity(request);
		}
	}

	@Override
	public void showMessage(String msg) {
		ToastUtils.showToast(this, msg);
		// LocationActivity finishes when it receives UnusedEventC, so the location picker closes
		// along with this screen.
		EventBus.getDefault().post(new UnusedEventC());
		if (fromHome) {
			// The new community's id and name are broadcast only when the screen was opened from
			// the home screen.
			EventBus.getDefault().post(new CreateCommunityEvent(request.getLocation_id(), request.getName()));
		}
		finish();
	}

	@Override
	public void showError(String errno, String msg) {
		ToastUtils.showToast(this, msg);
	}
}

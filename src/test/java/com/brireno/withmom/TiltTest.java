/*
 * Sends a single accelerometer reading through Robolectric's sensor shadow to a running stage. It
 * checks how that reading becomes the physics world's gravity and the velocity of the first little
 * monster. The accelerometer is registered with the shadow sensor manager before Phone.start
 * builds the activity.
 */
package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.brireno.withmom.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class TiltTest {
	@Test
	public void tiltSetsGravityAndPushesTheMonstersAgainstIt() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager phoneSensors = shadowOf(sensors);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		phoneSensors.addSensor(accelerometer);
		Phone phone = Phone.start();
		GameScene game = phone.play();

		// Held in landscape, turned a quarter from the natural orientation.
		assertEquals(Surface.ROTATION_90, phone.activity.getWindowManager().getDefaultDisplay().getRotation());
		// With the display at ROTATION_90, the reading (3, 4, 8) must give gravity (4, 3): the
		// device's y value becomes x and its x value becomes y, and the 8 on z shows in neither.
		phoneSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setTimestamp(1).setValues(new float[] { 3, 4, 8 }).build());
		Vector2 gravity = game.mPhysicsWorld.getGravity();
		assertEquals(4, gravity.x, 0);
		assertEquals(3, gravity.y, 0);

		// Waits up to 200 frames of 16 ms for the first little monster.
		for (int i = 0; i < 200 && game.MonsterToBeAdded.isEmpty(); i++) {
			phone.run(0.016);
		}
		AnimatedSprite monster = game.MonsterToBeAdded.get(0);
		Vector2 velocity = ((Body) monster.getUserData()).getLinearVelocity();
		// The expected velocity is the gravity scaled by -50, against the tilt: 4 * -50 = -200 and
		// 3 * -50 = -150, within 1.
		assertEquals(-200, velocity.x, 1);
		assertEquals(-150, velocity.y, 1);
	}
}

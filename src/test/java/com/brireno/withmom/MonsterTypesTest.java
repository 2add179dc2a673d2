package com.brireno.withmom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.brireno.withmom.manager.ResourcesManager;
import com.brireno.withmom.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonsterTypesTest {
	private Phone phone;

	/** Plays a stage from the menu, as the stage map would set it, and waits for its first little monsters. */
	private GameScene playUntilMonsters(int stage) {
		phone.activity.CurrentStageNo = stage;
		ResourcesManager.GameControl.setStageNo(stage);
		GameScene game = phone.play();
		game.setGavityXY(0, 0); // lying flat: only the stage's own moves
		for (int i = 0; i < 400 && game.MonsterToBeAdded.isEmpty(); i++) {
			phone.run(0.016);
		}
		return game;
	}

	@Test
	public void littleMonstersComeAndMoveByTheStageType() {
		phone = Phone.start();
		GameScene bullet = playUntilMonsters(1); // from the boss, rising
		AnimatedSprite monster = bullet.MonsterToBeAdded.get(0);
		assertEquals(GameScene.MONSTER_START_Y, monster.getY(), 20);
		assertEquals(BodyType.DynamicBody, ((Body) monster.getUserData()).getType());
		phone.run(1);
		assertTrue(monster.getY() < GameScene.MONSTER_START_Y - 100);

		phone.back();
		GameScene group = playUntilMonsters(3); // eight at once, drifting left
		assertEquals(8, group.MonsterToBeAdded.size());
		monster = group.MonsterToBeAdded.get(0);
		float x = monster.getX();
		phone.run(1);
		assertTrue(monster.getX() < x);

		phone.back();
		GameScene fan = playUntilMonsters(4); // flung up from the swinging face
		monster = fan.MonsterToBeAdded.get(0);
		assertEquals(BodyType.DynamicBody, ((Body) monster.getUserData()).getType());
		float y = monster.getY();
		phone.run(1);
		assertTrue(monster.getY() < y - 20);

		phone.back();
		GameScene single = playUntilMonsters(7); // bouncing about by itself
		monster = single.MonsterToBeAdded.get(0);
		assertEquals(BodyType.KinematicBody, ((Body) monster.getUserData()).getType());
		x = monster.getX();
		y = monster.getY();
		phone.run(0.2);
		assertEquals(x + 20, monster.getX(), 2);
		assertEquals(y + 20, monster.getY(), 2);
	}
}

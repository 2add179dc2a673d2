package com.brireno.withmom.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Attaches and detaches entities on the update thread.
 */

public class SafeAttachDetach {
	
	/**
	 * Work is queued on the update thread and runs later. A null entity or a child that already
	 * has a parent is skipped at run time.
	 */
	public static void attach(BaseGameActivity activity, final IEntity parent, final IEntity child){
		
		activity.runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
				// The actual code block to run on UpdateThread
				if((null != child && null != parent) 
						&& ( !child.hasParent())){	
					parent.attachChild(child);
				}	
			}
		});		
	}
	
	/**
	 * A null entity is ignored when the queued task runs.
	 */
	public static void detach(BaseGameActivity activity, final IEntity entityToDetach){
		
		activity.runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
				// The actual code block to run on UpdateThread
				if(null != entityToDetach){
					entityToDetach.detachSelf();					
				}	
			}
		});		
	}
	
	
	public static void massAttach(BaseGameActivity activity, final IEntity parent, final List<IEntity> children ){
		
		activity.runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
				// The actual code block to run on UpdateThread
				ArrayList<IEntity> copyOfList = new ArrayList<IEntity>(children);
				
				for(IEntity child:copyOfList){
					if((null != child && null != parent) 
							&& ( !child.hasParent())){	
									parent.attachChild(child);
					}					
				}
			}
		});		
	}
	
	public static void massDetach(BaseGameActivity activity, final List<IEntity> children ){
		
		activity.runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
				// The actual code block to run on UpdateThread
				
				ArrayList<IEntity> copyOfList = new ArrayList<IEntity>(children);
				
				for(IEntity entityToDetach : copyOfList){					
					if( null != entityToDetach ){						
							entityToDetach.detachSelf();						
					}					
				}
			}
		});			
	}
	
}

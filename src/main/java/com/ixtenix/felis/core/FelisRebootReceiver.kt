/*
 * Handles the boot-completed broadcast; every other action is ignored. It builds a boot handler
 * and a multi-role helper from the dependency component, restores scheduled work on API levels
 * below 24, and launches a reboot task with the handler and helper.
 */
package com.ixtenix.felis.core

import boot.BootCompletedHandler

import di.FelisComponentImpl
import di.FelisComponentProvider

import app.core.helpers.MultiRoleHelper

import logging.NamedMarker

import preferences.PreferenceStore

import scheduling.ScheduledWorkManager
import scheduling.ScheduledWorkRestoreTask

import felis.di.FelisRebootReceiverTag
import felis.di.ServiceLocator
import startup.RebootTask

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.ixtenix.felis.errorreporting.FelisErrorReporting
import com.vivo.ad.nativead.i

import app.di.DoubleCheck

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class FelisRebootReceiver : BroadcastReceiver() {
  public override fun onReceive(context: Context, intent: Intent?) {
    // A null intent or action compares unequal to the literal, so it falls through and nothing is
    // done.
    if (intent?.action.equals("android.intent.action.BOOT_COMPLETED")) {
      val component = FelisComponentProvider.provide() as FelisComponentImpl
      // The boot repository is passed as a lazy, so it is created only when the handler first
      // reads it.
      val bootRepository = DoubleCheck.lazy(component.bootRepositoryProvider)
      val dispatcher = component.ioDispatcherProvider.get() as CoroutineDispatcher
      val preferenceStore = component.preferenceStoreProvider.get() as PreferenceStore
      val bootHandler = BootCompletedHandler(bootRepository, dispatcher, preferenceStore)
      val helperComponent = FelisComponentProvider.provide() as FelisComponentImpl
      val helperPreferenceStore = helperComponent.preferenceStoreProvider.get() as PreferenceStore
      val helper = MultiRoleHelper(helperComponent.context, helperPreferenceStore)
      FelisErrorReporting.reportBreadcrumb((FelisRebootReceiverTag.tag as NamedMarker).key, "start")
      // This lookup reads ServiceLocator.component, which FelisInitProvider.onCreate sets, while
      // the other lookups call FelisComponentProvider.provide() directly.
      val scheduledWorkManager = (ServiceLocator.component as FelisComponentImpl).scheduledWorkManagerProvider.get() as ScheduledWorkManager
      if (Build.VERSION.SDK_INT < 24) {
        scheduledWorkManager.scope.launch(block = ScheduledWorkRestoreTask(scheduledWorkManager, null))
      }
      i.h((FelisComponentProvider.provide() as FelisComponentImpl).defaultDispatcherProvider.get() as CoroutineDispatcher, "dispatcher", null, 1, null)
        .launch(block = RebootTask(bootHandler, helper, null))
      // The "end" breadcrumb marks only that the tasks were launched. onReceive returns without
      // waiting for them to finish.
      FelisErrorReporting.reportBreadcrumb((FelisRebootReceiverTag.tag as NamedMarker).key, "end")
    }
  }
}

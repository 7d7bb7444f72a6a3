/*
 * Stateless Function that casts its argument to Group and returns that group's login id;
 * lambdaFactory$ always hands out the one shared instance.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.model.Group;

import java.util.function.Function;

final class GetGroups$$Lambda$1 implements Function {
  private static final GetGroups$$Lambda$1 instance = new GetGroups$$Lambda$1();

  private GetGroups$$Lambda$1() {
  }

  @Override
  public Object apply(Object group) {
    return ((Group) group).getLoginId();
  }

  public static Function lambdaFactory$() {
    return instance;
  }
}
